/*
 * One shared Otto bus that screens use to post and subscribe to app events.
 */
package com.hj.education.event;

import com.squareup.otto.Bus;

/**
 *  事件总线公用类
 */
public class EducationBus extends Bus {
	public static final EducationBus bus = new EducationBus();
}
