package app.base.handler;

import android.util.SparseArray;

/** Base of a network's agents for one ad kind: holds what it loaded for each request, by ad id. */
public abstract class BaseHandler {
    public final SparseArray<Object> values = new SparseArray<>();

    public void putValue(int adId, Object value) {
        values.put(adId, value);
    }

    public Object getValue(int adId) {
        return values.get(adId);
    }

    /** Drops what was held for a request (its timeout passed or it was destroyed). */
    public void removeValue(int adId) {
        values.remove(adId);
    }
}
