/*
 * Lets code fire an event directly, without Send annotations, by logging its name and delegating
 * to EventTrigger.fire.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventPublisher {
	private static final Logger log = LoggerFactory.getLogger(EventPublisher.class);

	public static Event publishEvent(Event event, Object... params) {
		log.info("脱离注解，程序调用发布事件" + event.getName());
		return EventTrigger.fire(event, params);
	}

}
