/*
 * Prints any object to standard output through print.
 */
package com.tordenor.framework.core.log;

public class Msg {
	public static void main(String[] args) {

	}

	public static void print(Object obj) {
		System.out.println(obj);
	}
}
