/*
 * Holds the anonymousSwitch flag of the system parameters; a Data built directly keeps the default
 * 0.
 */
package com.belnenix.yiban.modules.loginregist.bean;

public class SysParamBean {

	public static class Data {

		private int anonymousSwitch;

		public int getAnonymousSwitch() {
			return anonymousSwitch;
		}
	}
}
