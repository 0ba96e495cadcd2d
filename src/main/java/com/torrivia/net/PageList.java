/*
 * Generic holder for one page of a paged server response, filled through its setters.
 */
package com.torrivia.net;

import java.util.List;

public class PageList<T> {

	/**
	 * countId and maxLimit are typed Object, so any JSON value, including null, can be stored in
	 * them unchanged.
	 */
	private Object countId;
	private int current;
	private Object maxLimit;
	private boolean optimizeCountSql;
	private int pages;
	private boolean searchCount;
	private int size;
	/**
	 * total, pages, current and size are independent ints that stay 0 until they are set. Nothing
	 * here checks that pages agrees with total and size; for example, total 25 with size 10 should
	 * give 3 pages.
	 */
	private int total;
	/**
	 * records stays null until setRecords is called. getRecords returns the stored list itself, so
	 * a caller that changes it also changes this page.
	 */
	private List<T> records;
	private boolean hitCount;

	public Object getCountId() {
		return countId;
	}

	public void setCountId(Object countId) {
		this.countId = countId;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public Object getMaxLimit() {
		return maxLimit;
	}

	public void setMaxLimit(Object maxLimit) {
		this.maxLimit = maxLimit;
	}

	public boolean isOptimizeCountSql() {
		return optimizeCountSql;
	}

	public void setOptimizeCountSql(boolean optimizeCountSql) {
		this.optimizeCountSql = optimizeCountSql;
	}

	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public boolean isSearchCount() {
		return searchCount;
	}

	public void setSearchCount(boolean searchCount) {
		this.searchCount = searchCount;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<T> getRecords() {
		return records;
	}

	public void setRecords(List<T> records) {
		this.records = records;
	}

	public boolean isHitCount() {
		return hitCount;
	}

	public void setHitCount(boolean hitCount) {
		this.hitCount = hitCount;
	}
}
