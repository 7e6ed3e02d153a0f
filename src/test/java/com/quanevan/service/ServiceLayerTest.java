/*
 * Sends real HTTP requests from the service classes to a local BackendStub and checks both
 * directions: what each request carries (verb, path, query, headers and JSON body) and how the
 * answer reaches the ResponseCallback. Base URLs and a user token are set before each test, and
 * the token is cleared afterwards. The services get a Handler on the main looper, so await() idles
 * that looper in a loop until the Result is marked done.
 */
package com.quanevan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.CoursewareService;
import com.quanevan.service.social.model.eCategoryType;
import com.quanevan.service.user.CenterService;
import com.quanevan.service.user.model.AuthResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import local.backend.BackendStub;

/** Real requests from the service classes to the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {

    private BackendStub backend;
    /**
     * Handed to every service in these tests; await() idles the main looper this handler is bound
     * to.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Collects one callback. */
    static class Result<T> implements ResponseCallback<T> {
        T response;
        Exception error;
        /**
         * done is the only proof that the callback ran, since a finished call may carry a null
         * response or a null error.
         */
        boolean done;

        @Override
        public void onFinish(T response, Exception e) {
            this.response = response;
            this.error = e;
            done = true;
        }
    }

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub(null).start();
        GlobalConfig.urls.LoginServiceBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.MessageServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-123";
    }

    @After
    public void stopBackend() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    private static <T> Result<T> await(Result<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            // The looper is idled before each 10 ms sleep so callbacks that are already posted run
            // at once; the loop gives up after ten seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with a clear message on timeout instead of a null pointer in a later assertion.
        assertTrue("callback not called", result.done);
        return result;
    }

    @Test
    public void passwordLoginSendsTheWrappedKeyAnonymously() throws Exception {
        backend.answer("POST", "/user/V3/Login", "{\"code\":200,\"token\":\"abc\",\"user\":{\"userId\":\"u1\"}}");
        Result<AuthResponse> result = new Result<>();

        new CenterService(handler).login(false, "13800000000", "secret", "school-1", result);

        await(result);
        assertNull(result.error);
        assertTrue(result.response.isSucess());
        assertEquals("abc", result.response.token);
        BackendStub.Recorded sent = backend.last("POST", "/user/V3/Login");
        JsonObject argu = JsonParser.parseString(sent.body).getAsJsonObject().getAsJsonObject("LoginUserArgu");
        // The key is the account and password joined by a colon, Base64-encoded without line wraps
        // and framed by a leading L and a trailing S; the test strips the frame and decodes it to
        // compare.
        String key = argu.get("key").getAsString();
        assertTrue(key.startsWith("L") && key.endsWith("S"));
        String raw = new String(Base64.decode(key.substring(1, key.length() - 1), Base64.NO_WRAP), StandardCharsets.UTF_8);
        assertEquals("13800000000:secret", raw);
        // The school id passed to login travels as the server field of LoginUserArgu.
        assertEquals("school-1", argu.get("server").getAsString());
        // Login sends no token header even though setup has set a token.
        assertNull(sent.header("token"));
    }

    @Test
    public void verbsComeFromTheSignerAndTheWrapperIsTheBody() throws Exception {
        backend.answer("GET", "/coursewareGroup/g1/Coursewares", "{\"code\":200}");
        backend.answer("POST", "/coursewareGroup", "{\"code\":200}");
        backend.answer("PUT", "/coursewareGroup", "{\"code\":200}");
        backend.answer("DELETE", "/coursewareGroup/g1", "{\"code\":200}");
        CoursewareService service = new CoursewareService(handler);

        // Each call is awaited before the next one, so the four requests go out in order and each
        // is recorded before the checks.
        await(listCoursewares(service));
        Result<BaseResponse> created = new Result<>();
        service.createCoursewareGroup("Unit 1", "http://img", eCategoryType.values()[0], true, false, created);
        await(created);
        Result<com.quanevan.service.social.model.AgcResponse> updated = new Result<>();
        service.updateCoursewareGroup("g1", "Unit 2", null, true, updated);
        await(updated);
        Result<BaseResponse> deleted = new Result<>();
        service.deleteCoursewareGroup("g1", deleted);
        await(deleted);

        BackendStub.Recorded get = backend.last("GET", "/coursewareGroup/g1/Coursewares");
        // The 0 and 19 passed to listCoursewares arrive unchanged as startPos and endPos.
        assertTrue(get.query.contains("startPos=0") && get.query.contains("endPos=19"));
        // Ordinary calls carry the token from ServiceUrls.instance.user as a header, unlike login.
        assertEquals("T-123", get.header("token"));
        // Create and update both wrap their fields in a CoursewareGroupArgu object; update sends
        // the group id inside that wrapper rather than in the path.
        JsonObject body = JsonParser.parseString(backend.last("POST", "/coursewareGroup").body).getAsJsonObject();
        assertEquals("Unit 1", body.getAsJsonObject("CoursewareGroupArgu").get("title").getAsString());
        assertEquals("myFolder", body.getAsJsonObject("CoursewareGroupArgu").get("coursewareGroupType").getAsString());
        assertEquals("g1", JsonParser.parseString(backend.last("PUT", "/coursewareGroup").body).getAsJsonObject()
                .getAsJsonObject("CoursewareGroupArgu").get("id").getAsString());
        assertNotNull(backend.last("DELETE", "/coursewareGroup/g1"));
        assertTrue(deleted.response.isSuccess());
    }

    private Result<com.quanevan.service.social.model.CoursewareListResponse> listCoursewares(CoursewareService service) {
        Result<com.quanevan.service.social.model.CoursewareListResponse> listed = new Result<>();
        service.listCoursewares("g1", "", 0, 19, listed);
        return listed;
    }

    @Test
    public void anErrorCodeReachesTheCallback() throws Exception {
        // An error code in the answer still arrives as a parsed response, with code and message
        // copied from the answer and isSuccess() false.
        backend.answer("DELETE", "/coursewareGroup/g9", "{\"code\":-3100,\"message\":\"not found\"}");
        Result<BaseResponse> result = new Result<>();

        new CoursewareService(handler).deleteCoursewareGroup("g9", result);

        await(result);
        assertFalse(result.response.isSuccess());
        assertEquals(-3100, result.response.code);
        assertEquals("not found", result.response.message);
    }

    @Test
    public void aFacadeCallIsHandedOnToItsService() throws Exception {
        backend.answer("GET", "/message/Messages", "{\"code\":200}");
        Result<com.quanevan.service.message.model.MessageResponse> result = new Result<>();

        // The static CourseService.messageService facade forwards to the message service; its two
        // string arguments arrive as the mt and ms query parameters.
        CourseService.messageService.getMessages(0, 9, "notice", "unread", result);

        await(result);
        BackendStub.Recorded sent = backend.last("GET", "/message/Messages");
        assertTrue(sent.query.contains("mt=notice") && sent.query.contains("ms=unread"));
    }
}
