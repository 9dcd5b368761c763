/*
 * Topic id and name are filled from JSON. toString gives the name, which is what list adapters
 * display.
 */
package com.belnenix.yiban.modules.mood.bean;

public class TopicBean {

	public static class Topic {

		private int id;

		private String name;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
