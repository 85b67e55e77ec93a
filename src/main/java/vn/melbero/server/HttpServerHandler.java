/*
 * Gathers the parts of one HTTP request, dispatches it by path to a registered IBusiness, and
 * answers with a single text response before closing the connection.
 */
package vn.melbero.server;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.*;
import io.netty.handler.codec.http.*;
import io.netty.util.CharsetUtil;
import vn.melbero.business.IBusiness;

import java.util.HashMap;

public class HttpServerHandler extends SimpleChannelInboundHandler<HttpObject> {

	/**
	 * Keyed by the path without its leading slash, so "/GetPriceGas" looks up "GetPriceGas".
	 */
	public static final HashMap<String, IBusiness> businesses = new HashMap<>();

	private HttpRequest request;
	private final ByteBuf body = Unpooled.buffer();

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, HttpObject msg) {
		if (msg instanceof HttpRequest) {
			request = (HttpRequest) msg;
		}
		if (msg instanceof HttpContent) {
			body.writeBytes(((HttpContent) msg).content());
		}
		// Only the final part triggers dispatch, so request and body hold the whole message here.
		if (msg instanceof LastHttpContent) {
			QueryStringDecoder uri = new QueryStringDecoder(request.uri());
			HashMap<String, String> heads = new HashMap<>();
			// A repeated parameter keeps only its first value, so ?a=1&a=2 gives a=1.
			uri.parameters().forEach((name, values) -> heads.put(name, values.get(0)));
			IBusiness business = businesses.get(uri.path().substring(1));
			// Unless a business matches, the reply is 404 with the status text as its body.
			HttpResponseStatus status = HttpResponseStatus.NOT_FOUND;
			String text = status.toString();
			if (business != null) {
				try {
					text = business.proces(request.headers(), heads, body.toString(CharsetUtil.UTF_8));
					status = HttpResponseStatus.OK;
				} catch (Exception e) {
					// Any exception becomes a 500 whose body is the exception's toString.
					status = HttpResponseStatus.INTERNAL_SERVER_ERROR;
					text = e.toString();
				}
			}
			FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
					Unpooled.copiedBuffer(text, CharsetUtil.UTF_8));
			// This is the UTF-8 byte count, not the character count.
			response.headers().set(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes());
			ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
		}
	}
}
