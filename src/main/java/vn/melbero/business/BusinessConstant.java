/*
 * Holds one shared string constant, the value "GetPriceGas", under a name.
 */
package vn.melbero.business;

public class BusinessConstant {
	public static final String GET_pricegas = "GetPriceGas";
}
