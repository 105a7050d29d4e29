package com.hj.education.event;

import com.squareup.otto.Bus;

/**
 *  事件总线公用类
 */
public class EducationBus extends Bus {
	/**
	 * This is the single shared bus. Subscribers must register with this instance to receive
	 * posts.
	 */
	public static final EducationBus bus = new EducationBus();

	/**
	 * 重复注册时保持已有的注册（HomeFragment 在 onCreate 和 onCreateView 中都会注册）
	 */
	@Override
	public void register(Object object) {
		try {
			super.register(object);
		} catch (IllegalArgumentException e) {
			// 已注册
		}
	}
}
