package app.main.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update store's URL is hidden, so these start from a stored answer. Its keys are hidden strings too (""), so
 * every field of the answer reads the one value under "".
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigStoreTest {

    @Test
    public void anAcceptedAnswerIsParsedAndReadAgainAtTheNextStart() {
        RemoteConfigStore store = new RemoteConfigStore();

        RemoteConfigStore.applyResponse(store, "{\"\":\"2\"}");

        assertTrue(store.isFinished());
        assertEquals(2, store.getUpdateType());
        assertEquals(2, store.getVersionCode());
        assertEquals(2, store.getPollCount());
        assertEquals("2", store.getDownloadUrl());

        RemoteConfigStore nextStart = new RemoteConfigStore();
        nextStart.loadCachedResponse();
        assertFalse(nextStart.isFinished());
        assertEquals(2, nextStart.getUpdateType());
        assertEquals("2", nextStart.getDownloadUrl());
    }

    @Test
    public void anEmptyAnswerIsIgnoredAndATypeThatIsNoNumberLeavesTheTypeUnset() {
        RemoteConfigStore store = new RemoteConfigStore();

        RemoteConfigStore.applyResponse(store, "");
        assertFalse(store.isFinished());
        assertEquals(RemoteConfigStore.UNSET, store.getUpdateType());

        RemoteConfigStore.applyResponse(store, "{\"\":\"soon\"}");
        assertEquals(RemoteConfigStore.UNSET, store.getUpdateType());
        assertEquals("", store.getDownloadUrl());
    }
}
