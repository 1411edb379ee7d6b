/*
 * At startup, scans the web app context for classes marked OnEvent and Send, registers each
 * OnEvent method as the handler for its event name, then checks each Send method against its
 * registered handler before starting the thread pool component. A sender with no handler only logs
 * a warning, while a parameter mismatch or scan failure throws AppRuntimeException and aborts
 * start. stop shuts the thread pools down.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import com.bravatia.ralvotec.base.ecp.app.StartAble;
import com.bravatia.ralvotec.base.ecp.core.WebAppContextUtils;
import com.bravatia.ralvotec.base.ecp.core.annotation.OnEvent;
import com.bravatia.ralvotec.base.ecp.core.annotation.Send;
import com.bravatia.ralvotec.base.ecp.core.annotation.util.AnnotationUtil;
import com.bravatia.ralvotec.base.ecp.core.exception.AppException;
import com.bravatia.ralvotec.base.ecp.core.exception.AppRuntimeException;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 扫描OnEvent接收者与Send发送者，登记事件处理者并校验参数
 */
public class EventComponent implements StartAble {

	private static final Logger log = LoggerFactory.getLogger(EventComponent.class);

	private static EventComponent eventComponent;

	public static EventComponent getInstance() {
		if (eventComponent == null) {
			eventComponent = new EventComponent();
		}
		return eventComponent;
	}

	private EventComponent() {
	}

	/**
	 * Accepts exactly one parameter whose type is Event or a supertype such as Object; a (String)
	 * or (Event, String) method throws.
	 */
	private static void validateParameter(Method onEventHandlerMethod, String eventName) {
		Class<?>[] parameters = onEventHandlerMethod.getParameterTypes();
		if (parameters.length != 1) {
			throw new AppRuntimeException("事件" + eventName + "的onEvent接收者的参数不能多于一个");
		}
		if (!parameters[0].isAssignableFrom(Event.class)) {
			throw new AppRuntimeException("事件" + eventName + "的onEvent接收者的参数必须是Event对象");
		}
	}

	/**
	 * A sender may return void or a type Event can be assigned to; returning String throws.
	 */
	private void validateReturnType(Method sendMethod, Send send) {
		Class<?> returnType = sendMethod.getReturnType();
		if (!void.class.equals(returnType)) {
			if (!returnType.isAssignableFrom(Event.class)) {
				throw new AppRuntimeException("事件发送者" + send.name() + "的返回值必须是void或者Event对象");
			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void start() {
		log.info("[ECP]-初始化[ECP-Event]组件...");
		try {
			// Only methods carrying OnEvent are registered, keyed by the annotation's value; other
			// declared methods of the scanned class are ignored.
			for (Class onEventClass : AnnotationUtil.scanByAnnotation(WebAppContextUtils.getWebAppContext(), OnEvent.class)) {
				for (Method onEventMethod : onEventClass.getDeclaredMethods()) {
					if (onEventMethod.isAnnotationPresent(OnEvent.class)) {
						OnEvent onEvent = onEventMethod.getAnnotation(OnEvent.class);
						// 注册onEvent接收者
						EventHandlersContainer.addEventHandler(onEvent.value(), onEventClass, onEventMethod);
					}
				}
			}
			for (Class sendRegister : AnnotationUtil.scanByAnnotation(WebAppContextUtils.getWebAppContext(), Send.class)) {
				for (Method sendMethod : sendRegister.getDeclaredMethods()) {
					if (sendMethod.isAnnotationPresent(Send.class)) {
						Send send = sendMethod.getAnnotation(Send.class);
						HandlerLoader currentEventHandler = EventHandlersContainer.getEventHandler(send.name());
						if (null != currentEventHandler) {
							// 判断两个方法的参数是否相同
							Class<?>[] onEventParameterTypes = currentEventHandler.getMethod().getParameterTypes();
							// A handler with a single Event-compatible parameter receives the
							// Event itself, so its signature need not match the sender; otherwise
							// the types must equal the sender's exactly, so handler (String,
							// Integer) with sender (String) throws.
							if (onEventParameterTypes.length != 1 || !onEventParameterTypes[0].isAssignableFrom(Event.class)) {
								Class<?>[] parameterTypes = sendMethod.getParameterTypes();
								if (!Arrays.equals(onEventParameterTypes, parameterTypes)) {
									throw new AppRuntimeException(send.name() + "事件接收者" + currentEventHandler.getClazz() + ":"
											+ currentEventHandler.getMethod() + "参数不符合，期望：" + Arrays.toString(parameterTypes)
											+ "，实际：" + Arrays.toString(onEventParameterTypes));
								}
							}
						} else {
							log.warn("[ECP]-初始化[ECP-Event]组件Send" + send.name() + "没有事件接收者");
						}
					}
				}
			}
		} catch (AppException e) {
			// Scan errors are logged and rethrown unchecked so the failed start reaches the
			// caller.
			log.error("[ECP]-初始化[ECP-Event]组件扫描Send/OnEvent[Handler]异常", e);
			throw new AppRuntimeException(e);
		}

		// Runs only after every Send method passed its check.
		ThreadPoolComponent.getInstance().start();
	}

	@Override
	public void stop() {
		ThreadPoolComponent.getInstance().stop();
		log.info("[ECP]-停止[ECP-Event]组件...OK");
	}

}
