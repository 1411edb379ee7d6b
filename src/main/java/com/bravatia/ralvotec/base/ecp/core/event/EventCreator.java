/*
 * Supplies a blank Event for each Disruptor ring slot.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import com.lmax.disruptor.EventFactory;

class EventCreator implements EventFactory<Event> {
	@Override
	public Event newInstance() {
		return new Event();
	}
}
