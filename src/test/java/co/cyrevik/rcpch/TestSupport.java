package co.cyrevik.rcpch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.cyrevik.rcpch.network.ApiClient;
import co.cyrevik.rcpch.prefs.AppPreferences;

import butterknife.internal.DebouncingOnClickListener;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

/**
 * Test helpers: the stubs/api-server process that stands in for the guideline API, and the
 * app's and libraries' static state, which outlives one test in Robolectric's shared class loader.
 */
public final class TestSupport {

    private static String apiUrl;

    private TestSupport() {
    }

    /** Points the app's ApiClient at the stub server, started once for the whole test run. */
    public static synchronized String useApiServer() throws Exception {
        if (apiUrl == null) {
            int port = freePort();
            Process server = new ProcessBuilder("java", "stubs/api-server/ApiServer.java", String.valueOf(port))
                    .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            String line;
            while ((line = out.readLine()) != null && !line.startsWith("api server on ")) {
                System.out.println(line);
            }
            if (line == null) throw new IllegalStateException("stub API server did not start");
            apiUrl = line.substring("api server on ".length()).trim();
        }
        pointApiAt(apiUrl);
        return apiUrl;
    }

    /** Points the app's ApiClient at a port where nothing listens. */
    public static void useDeadApi() throws Exception {
        pointApiAt("http://127.0.0.1:" + freePort() + "/api/");
    }

    private static void pointApiAt(String url) throws Exception {
        System.setProperty("rcpch.api.url", url);
        setStatic(ApiClient.class, "instance", null);
    }

    /** Drops the singletons that hold the previous test's application. Call from @After. */
    public static void reset() throws Exception {
        setStatic(AppPreferences.class, "instance", null);
        setStatic(ApiClient.class, "instance", null);
        setStatic(OpenHelperManager.class, "helper", null);
        setStatic(OpenHelperManager.class, "instanceCount", 0);
        // A click left undebounced when the last test ended would swallow the next test's first click.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds, for work that finishes on other threads. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
