/*
 * Registers the price business under its topic, starts ContanstUpdate, then runs a Netty HTTP
 * server on Contanst.PORT until its channel closes.
 */
package vn.melbero.main;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import vn.melbero.business.BusinessConstant;
import vn.melbero.business.PriceGasBusiness;
import vn.melbero.server.HttpServerHandler;
import vn.melbero.server.HttpServerInitializer;

public class Main {
	public static void main(String[] args) throws Exception {
		PriceGasBusiness business = new PriceGasBusiness();
		business.setTopic(BusinessConstant.GET_pricegas);
		// Filled before the server starts, so request threads only read this unsynchronised map.
		HttpServerHandler.businesses.put(business.getTopic(), business);
		new ContanstUpdate().start();
		// One event loop group both accepts and serves connections; the two sync calls block until
		// bind finishes and then until the server channel closes.
		new ServerBootstrap().group(new NioEventLoopGroup()).channel(NioServerSocketChannel.class)
				.childHandler(new HttpServerInitializer(null))
				.bind(Contanst.PORT).sync().channel().closeFuture().sync();
	}
}
