package ad.base.adapter;

/** Told when a slot has been released. */
public interface TrackerCallback {
    void onSuccess();
}
