package com.torrivia.host;

import java.security.NoSuchAlgorithmException;
import javax.net.ssl.SSLContext;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import server.BackendServer;

/**
 * Runs tests and the launcher under Robolectric with the backend stand-in started first (before the
 * app builds its HTTP client) and shared by every sandbox, as one server of the host machine.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.start();
        try {
            // The JDK's TLS classes set themselves up on first use; do it now, before Robolectric
            // installs Conscrypt as a security provider, which can't set up all of the JDK's curves.
            SSLContext.getDefault().createSSLEngine();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test gets a sandbox of its own, as each start of the app gets a new process: the
     * libraries' static state (ARouter, EventBus, MMKV ...) doesn't carry over from one test to the next.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server")
                .doNotAcquirePackage("com.google.gson") // the stand-in's data, read by the tests
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
