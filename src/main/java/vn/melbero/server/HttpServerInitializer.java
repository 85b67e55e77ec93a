/*
 * Builds the Netty pipeline for each accepted connection: optional TLS first, then HTTP request
 * decoding and response encoding, then the application handler.
 */
package vn.melbero.server;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.HttpRequestDecoder;
import io.netty.handler.codec.http.HttpResponseEncoder;
import io.netty.handler.ssl.SslContext;

public class HttpServerInitializer extends ChannelInitializer<SocketChannel> {

	private final SslContext sslContext;

	public HttpServerInitializer(SslContext sslContext) {
		this.sslContext = sslContext;
	}

	@Override
	public void initChannel(SocketChannel ch) {
		ChannelPipeline pipeline = ch.pipeline();

		// A null context means plain HTTP; the TLS handler must come first so later handlers see
		// decrypted bytes.
		if (sslContext != null) {
			pipeline.addLast(sslContext.newHandler(ch.alloc()));
		}

		pipeline.addLast(new HttpRequestDecoder());
		pipeline.addLast(new HttpResponseEncoder());
		pipeline.addLast(new HttpServerHandler());
	}
}
