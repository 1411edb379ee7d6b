/*
 * Builds Disruptors over one shared event factory and keeps a static registry that stopDisruptor
 * shuts down and empties, a sweep DisruptorClearTask triggers every 60 seconds. Only instances
 * passed to addDisruptor are in the registry, so ones built by getDisruptor are swept only if the
 * caller registers them.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import com.lmax.disruptor.BlockingWaitStrategy;
import com.lmax.disruptor.ClaimStrategy;
import com.lmax.disruptor.EventFactory;
import com.lmax.disruptor.MultiThreadedClaimStrategy;
import com.lmax.disruptor.WaitStrategy;
import com.lmax.disruptor.dsl.Disruptor;
import com.bravatia.ralvotec.base.ecp.app.StartAble;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class DisruptorComponent<T> implements StartAble {

	private static final Logger log = LoggerFactory.getLogger(DisruptorComponent.class);

	private static DisruptorComponent instance;
	/**
	 * Keyed by each Disruptor's toString(), so a Disruptor whose string matches an existing key
	 * replaces that entry.
	 */
	@SuppressWarnings("rawtypes")
	private static Map<String, Disruptor> disruptorMap = new ConcurrentHashMap<String, Disruptor>();
	private EventFactory eventFactory;
	private WaitStrategy waitStrategy;
	private ClaimStrategy claimStrategy;
	@SuppressWarnings("rawtypes")

	private static Disruptor disruptorInstance;
	/**
	 * Ring of 8 slots per Disruptor, so at most 8 events can be in flight before producers wait
	 * for consumers.
	 */
	private static final int BUFFER_SIZE = 8;

	private DisruptorComponent(EventFactory eventFactory) {
		this.eventFactory = eventFactory;
	}

	public static void addDisruptor(Disruptor disruptor) {
		disruptorMap.put(disruptor.toString(), disruptor);
	}

	public static List<Disruptor> getAllDisruptor() {
		List<Disruptor> disruptors = new ArrayList<Disruptor>();
		if (disruptorMap.size() > 0) {
			for (Disruptor disruptor : disruptorMap.values()) {
				disruptors.add(disruptor);
			}
		} else {
			return disruptors;
		}
		return disruptors;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static DisruptorComponent getInstance(EventFactory eventFactory) {
		// Later calls return the first instance and ignore their argument, so the factory is fixed
		// by the first caller until stop clears it.
		if (instance == null) {
			instance = new DisruptorComponent(eventFactory);
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	public static void stopDisruptor() {
		List<Disruptor> disruptors = getAllDisruptor();
		log.info("[ECP]-开始清理[ECP-Disruptor]，清理数目[" + disruptors.size() + "]");
		// Each Disruptor is shut down and then halted before the registry is cleared.
		for (Disruptor disruptor : disruptors) {
			disruptor.shutdown();
			disruptor.halt();
		}
		disruptorMap.clear();
		log.info("[ECP]-清理[ECP-Disruptor]完毕...");
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <T> Disruptor<T> getDisruptor() {
		waitStrategy = new BlockingWaitStrategy();
		claimStrategy = new MultiThreadedClaimStrategy(BUFFER_SIZE);
		// Every call creates a new Disruptor with its own cached thread pool and fresh strategies,
		// and does not register it.
		Disruptor disruptor = new Disruptor(eventFactory, Executors.newCachedThreadPool(), claimStrategy, waitStrategy);
		return disruptor;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <T> Disruptor<T> getDisruptor(boolean single) {
		waitStrategy = new BlockingWaitStrategy();
		claimStrategy = new MultiThreadedClaimStrategy(BUFFER_SIZE);
		// Created once on first call and returned afterwards; strategies built above are unused
		// once it exists, and stop does not reset it.
		if (disruptorInstance == null) {
			disruptorInstance = new Disruptor(eventFactory, Executors.newCachedThreadPool(), claimStrategy, waitStrategy);
		}
		return disruptorInstance;
	}

	@Override
	public void start() {
		log.info("[ECP]-初始化[ECP-DisruptorFactory]...OK");
	}

	@Override
	public void stop() {
		disruptorMap.clear();
		waitStrategy = null;
		claimStrategy = null;
		instance = null;
		log.info("[ECP]-停止[ECP-DisruptorFactory]，执行清理...OK");
	}

}
