/*
 * Runs the example web app from the ecp-example test resources in embedded Jetty and, through its
 * Spring beans, checks that sends reach receivers, cached lookups run once per key until an
 * update, the monitor logs timing and a failing receiver surfaces as AppException. Stopping the
 * server must shut down the event pool and the cache. The second test drives the Disruptor
 * component directly: attach a handler, start, publish one event, stop all.
 */
package com.bravatia.ralvotec.base.ecp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravatia.ralvotec.base.ecp.core.AppContextUtils;
import com.bravatia.ralvotec.base.ecp.core.event.DisruptorComponent;
import com.bravatia.ralvotec.base.ecp.core.event.Event;
import com.bravatia.ralvotec.base.ecp.core.event.EventPublisher;
import com.bravatia.ralvotec.base.ecp.core.event.ThreadPoolComponent;
import com.bravatia.ralvotec.base.ecp.core.exception.AppException;
import com.bravatia.ralvotec.base.ecp.example.GreetingReceiver;
import com.bravatia.ralvotec.base.ecp.example.GreetingService;
import com.lmax.disruptor.EventHandler;
import com.lmax.disruptor.EventTranslator;
import com.lmax.disruptor.dsl.Disruptor;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Status;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/** The example web app (test resources ecp-example/) in Jetty, and the Disruptor component. */
public class EcpWebAppTest {

    @Test
    public void exampleWebAppSendsCachesMonitorsAndStopsItsComponents() throws Exception {
        // Collects every message the monitor interceptor logs so the test can count them; the
        // handler is removed in finally so later tests' logging is unaffected.
        Logger monitorLog = Logger.getLogger("com.bravatia.ralvotec.base.ecp.core.aop.MonitorInterceptor");
        final List<String> logged = new ArrayList<String>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        monitorLog.addHandler(handler);

        // Port 0 lets the system choose a free loopback port, so runs do not compete for a fixed
        // one.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext();
        webapp.setContextPath("/ecp");
        webapp.setResourceBase(getClass().getResource("/ecp-example").toExternalForm());
        // The web app then loads classes from the test classpath first, so the beans it creates
        // are the same classes getBean is asked for and the test casts to.
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        try {
            ApplicationContext spring = WebApplicationContextUtils.getWebApplicationContext(webapp.getServletContext());
            GreetingService service = spring.getBean(GreetingService.class);
            GreetingReceiver receiver = spring.getBean(GreetingReceiver.class);
            // The framework's static holder must point at the very context the web app created.
            assertSame(spring, AppContextUtils.getAppContext().getApplicationContext());

            // @Send reaches the @OnEvent receiver with the sender's argument
            service.greet("Li Lei");
            // The receiver may run on another thread, so the test waits up to ten seconds; poll
            // returns null on timeout, which fails the comparison.
            assertEquals("Li Lei", receiver.greeted.poll(10, TimeUnit.SECONDS));

            // @CacheElement(get): two equal calls run the method once; an update clears the class region
            assertEquals("a#1", service.find("a"));
            assertEquals("a#1", service.find("a"));
            assertEquals("b#2", service.find("b"));
            service.update("a");
            assertEquals("a#3", service.find("a"));
            assertEquals(3, service.loads());

            // @Monitor logs the method's time
            assertEquals("done", service.report());
            assertTrue(logged.toString(), logged.size() == 1 && logged.get(0).contains("running time"));

            // a receiver that throws: the caller gets AppException from getEventResult
            Event<Object> check = EventPublisher.publishEvent(new Event<Object>("greeting.check", "x"));
            try {
                check.getEventResult(10, TimeUnit.SECONDS);
                fail();
            } catch (AppException e) {
                // getRootCause digs through the wrappers to the receiver's own message.
                assertEquals("rejected x", ExceptionUtils.getRootCause(e).getMessage());
            }
        } finally {
            // Pool and cache manager are fetched before stopping, so the assertions after stop
            // inspect the instances the running app used.
            ExecutorService pool = ThreadPoolComponent.getInstance().getAsynchronousService();
            CacheManager cacheManager = CacheManager.getInstance();
            server.stop();
            monitorLog.removeHandler(handler);
            // stopping the web app stops the event thread pool and the cache
            assertTrue(pool.isShutdown());
            assertEquals(Status.STATUS_SHUTDOWN, cacheManager.getStatus());
        }
    }

    @Test
    @SuppressWarnings({"deprecation", "unchecked"})
    public void disruptorRunsAnEventThroughItsRing() throws Exception {
        Disruptor<Event> disruptor = DisruptorComponent.getInstance(Event.eventFactory).getDisruptor();
        final BlockingQueue<String> handled = new LinkedBlockingQueue<String>();
        disruptor.handleEventsWith(new EventHandler<Event>() {
            @Override
            public void onEvent(Event event, long sequence, boolean endOfBatch) {
                handled.add(event.getName() + ":" + event.getSource());
            }
        });
        // Handlers must be attached before start; addDisruptor enters it into the component's
        // registry, which stopDisruptor later empties.
        disruptor.start();
        DisruptorComponent.addDisruptor(disruptor);
        disruptor.publishEvent(new EventTranslator<Event>() {
            @Override
            public void translateTo(Event event, long sequence) {
                event.setName("ring");
                event.setSource(sequence);
            }
        });
        // The translator copies the claimed sequence into the source, so the first event on this
        // ring reads "ring:0".
        assertEquals("ring:0", handled.poll(10, TimeUnit.SECONDS));

        DisruptorComponent.stopDisruptor();
        assertTrue(DisruptorComponent.getAllDisruptor().isEmpty());
    }
}
