package app.core.modules.callback;

public interface InitCallback {
    void onFinish();
}
