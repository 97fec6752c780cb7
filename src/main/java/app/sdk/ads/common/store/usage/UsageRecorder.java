package app.sdk.ads.common.store.usage;

/** Keeps the amount spent on payments, for the spending caps. */
public interface UsageRecorder {
    int readUsedAmount();

    void recordAmount(int amount);
}
