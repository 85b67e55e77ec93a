/*
 * Serves the price topic by returning the current Contanst.PRICE text.
 */
package vn.melbero.business;

import io.netty.handler.codec.http.HttpHeaders;
import vn.melbero.main.Contanst;

import java.util.HashMap;

public class PriceGasBusiness implements IBusiness {
	private String topic;

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	/**
	 * Headers, query parameters and body are ignored, and PRICE is read again on each call, so a
	 * later changeConfig shows up on the next request.
	 */
	public String proces(HttpHeaders header, HashMap<String, String> heads, String input) {
		return Contanst.PRICE;
	}
}
