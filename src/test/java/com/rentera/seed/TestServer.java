package com.rentera.seed;

import com.rentera.seed.network.ServerSetting;

import java.util.List;
import java.util.Map;

import seedserver.SeedServer;

/**
 * The replacement seed server (stubs/seedserver) for tests. It is started once per JVM: every
 * Robolectric sandbox loads its own copy of this class, so each copy goes through the one the
 * system class loader holds, which also keeps the server, H2 and the JDK HTTP server outside the
 * sandboxes.
 */
public final class TestServer {

    private static SeedServer server;

    private TestServer() {
    }

    /** Starts the server unless it runs, points the app's server setting at it, returns its address. */
    public static String start() {
        String url = (String) shared("baseUrl");
        System.setProperty(ServerSetting.PROPERTY, url);
        return url;
    }

    /** The messages the SMS gateway was sent: "to" and "message". */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> smsMessages() {
        return (List<Map<String, String>>) shared("smsMessages");
    }

    /** The order notifications: "seed_producerid" and "varietyid". */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> orderNotifications() {
        return (List<Map<String, String>>) shared("orderNotifications");
    }

    /** The device token stored on each producer, by producer id. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> deviceTokens() {
        return (Map<String, String>) shared("deviceTokens");
    }

    private static Object shared(String member) {
        try {
            return Class.forName(TestServer.class.getName(), true, ClassLoader.getSystemClassLoader())
                    .getMethod("serverMember", String.class).invoke(null, member);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Only ever called on the system class loader's copy. */
    public static synchronized Object serverMember(String member) throws ReflectiveOperationException {
        if (server == null)
            server = SeedServer.start();
        return SeedServer.class.getMethod(member).invoke(server);
    }
}
