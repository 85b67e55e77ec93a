/*
 * Holds the listen port and the price text; PRICE is volatile so a changeConfig on one thread is
 * seen by request threads.
 */
package vn.melbero.main;

public class Contanst {
	public static int PORT = 8080;
	public static volatile String PRICE = "";

	public static void changeConfig(String config) {
		PRICE = config;
	}
}
