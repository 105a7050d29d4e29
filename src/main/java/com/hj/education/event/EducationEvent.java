/*
 * Event payloads posted on the shared bus. Each subclass stamps a string from Event into type in
 * its constructor, so subscribers that accept the base type can branch on that string.
 */
package com.hj.education.event;

/**
 *  事件消息类基类
 */
public class EducationEvent {
	/**
	 * Set only by subclass constructors; handlers compare it with the Event constants because one
	 * handler may receive any subclass.
	 */
	public String type;

	/**
	 * String keys matched against type; each value is distinct, so handlers can tell the events
	 * apart.
	 */
	public static class Event {
		public final static String LOGIN = "login";
		public final static String MODIFY_USER_INFO = "modify_user_info";
		public final static String MODIFY_ORDER = "modify_order";
		public final static String MODIFY_SHOP_CART = "modify_shop_cart";
		public final static String MODIFY_ADDRESS = "modify_address";
		public final static String DELETE_PHOTO = "delete_photo";
		public final static String RED = "red";
		public final static String GROUP_SEND = "group_send";
	}

	public static class LoginEvent extends EducationEvent {
		public LoginEvent() {
			type = Event.LOGIN;
		}
	}

	public static class DeletePhotoEvent extends EducationEvent {
		/**
		 * -1 is the initial value, but the constructor always overwrites it with the caller's
		 * position.
		 */
		public int index = -1;

		public DeletePhotoEvent(int index) {
			type = Event.DELETE_PHOTO;
			this.index = index;
		}
	}

	public static class ModifyUserInfoEvent extends EducationEvent {
		public ModifyUserInfoEvent() {
			type = Event.MODIFY_USER_INFO;
		}
	}

	public static class ModifyOrderEvent extends EducationEvent {
		public ModifyOrderEvent() {
			type = Event.MODIFY_ORDER;
		}
	}

	public static class ModifyShopCartEvent extends EducationEvent {
		public ModifyShopCartEvent() {
			type = Event.MODIFY_SHOP_CART;
		}
	}

	public static class ModifyAddressEvent extends EducationEvent {
		public ModifyAddressEvent() {
			type = Event.MODIFY_ADDRESS;
		}
	}

	public static class RedEvent extends EducationEvent {
		public RedEvent() {
			type = Event.RED;
		}
	}

	public static class GroupSend extends EducationEvent {
		public GroupSend() {
			type = Event.GROUP_SEND;
		}
	}
}
