package app.sdk.core.base.loader.listener;

public interface AdLoadListener {
    void loadSuccess(String code);

    void loadFailed(String errorMsg);
}
