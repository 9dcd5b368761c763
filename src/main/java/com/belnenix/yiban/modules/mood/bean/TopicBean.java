package com.belnenix.yiban.modules.mood.bean;

import java.util.*;

public class TopicBean {

	private List<Topic> data;

	public List<Topic> getData() {
		return data;
	}

	public static class Topic {

		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
