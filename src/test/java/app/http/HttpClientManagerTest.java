package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** Takes the answer a call hands to its callback. */
    private static final class Answer implements HttpClient.ResponseCallback {
        private final CountDownLatch latch = new CountDownLatch(1);
        private HttpResponse response;

        @Override
        public void onResponse(HttpResponse response) {
            this.response = response;
            latch.countDown();
        }

        HttpResponse await() throws InterruptedException {
            latch.await(5, TimeUnit.SECONDS);
            return response;
        }
    }

    @Test
    public void asyncGetSendsItsParametersOnceAndHandsTheBodyToTheCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("k", "v");
        Answer answer = new Answer();

        HttpClientManager.getInstance().getAsyncString(server.url("/cfg").toString(), params, answer, "t1");

        HttpResponse response = answer.await();
        assertNotNull(response);
        assertEquals(200, response.getCode());
        assertEquals("{\"ok\":1}", response.getContent());
        // the separators are hidden strings (""), so the one parameter follows the path as key then value, once
        assertEquals("/cfgkv", server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void postsAFormAndATextAndReturnsTheirAnswers() throws Exception {
        server.enqueue(new MockResponse().setBody("form ok"));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no such page"));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("a", "1");
        form.put("b", "x y");
        form.put("skipped", "");

        HttpResponse formAnswer = HttpClientManager.getInstance().post(server.url("/form").toString(), form);
        HttpResponse textAnswer = HttpClientManager.getInstance().postBody(server.url("/text").toString(), "plain text");

        RecordedRequest formRequest = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", formRequest.getMethod());
        assertEquals("a=1&b=x%20y", formRequest.getBody().readUtf8());
        assertEquals(200, formAnswer.getCode());
        assertEquals("form ok", formAnswer.getContent());
        assertEquals("plain text", server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals(404, textAnswer.getCode());
        assertEquals("no such page", textAnswer.getContent());
    }

    @Test
    public void aServerThatIsGoneReachesTheFailureBranchWithTheErrorCode() throws Exception {
        String url = server.url("/gone").toString();
        server.shutdown();
        Answer answer = new Answer();

        HttpClientManager.getInstance().postStringAsync(url, "x", answer, "t2");

        HttpResponse response = answer.await();
        assertNotNull(response);
        assertEquals(HttpClientManager.errorCode, response.getCode());
        assertEquals("", response.getContent());
    }
}
