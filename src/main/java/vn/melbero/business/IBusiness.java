/*
 * Contract for a handler that carries a topic and turns request headers and input text into a
 * string reply.
 */
package vn.melbero.business;

import io.netty.handler.codec.http.HttpHeaders;

import java.util.HashMap;

public interface IBusiness {
	public String getTopic();
	public void setTopic(String topic);
	public String proces(HttpHeaders header, HashMap<String, String> heads, String input) throws Exception;
}
