package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** Runs AppServer in-process, has the JVM trust its certificate and points the HTTPS proxy, so every app host, at it. */
class TestServer {

    static ServerSocket start(File data) throws ReflectiveOperationException {
        // AppServer sits in the default package, which a named package can only reach by name
        Class<?> appServer = Class.forName("AppServer");
        ServerSocket server = (ServerSocket) appServer.getMethod("start", int.class, File.class).invoke(null, 0, data);
        System.setProperty("javax.net.ssl.trustStore", appServer.getMethod("keyStore").invoke(null).toString());
        System.setProperty("javax.net.ssl.trustStorePassword", (String) appServer.getField("PASSWORD").get(null));
        proxyTo(server.getLocalPort());
        return server;
    }

    static void proxyTo(int port) {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until done holds, for 10 seconds at the most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
