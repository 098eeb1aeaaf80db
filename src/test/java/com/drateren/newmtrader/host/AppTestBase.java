package com.drateren.newmtrader.host;

import org.junit.After;
import org.junit.Before;

import standin.StandIns;
import standin.http.HttpStandIn;

/**
 * What each test that drives the app shares: before each test the stand-in servers start and a
 * host points the app at them; after it (after the test class's own @After) they close and the
 * app may exit again. A test class's own @Before runs after this one's.
 */
public abstract class AppTestBase {

    protected StandIns standIns;
    /** The HTTP stand-in among them. */
    protected HttpStandIn http;
    protected AppHost host;

    /** The stand-in servers a test class runs against: all of them unless it overrides this. */
    protected StandIns startStandIns() throws Exception {
        return StandIns.startAll();
    }

    @Before
    public final void startApp() throws Exception {
        standIns = startStandIns();
        http = HttpStandIn.running();
        host = new AppHost();
        // startStandIns runs first so that an override has chosen the servers before the host is
        // aimed at them.
        host.pointAt(standIns);
    }

    @After
    public final void closeApp() {
        standIns.close();
        // If close throws, this line is skipped.
        AppHost.releaseExit();
    }
}
