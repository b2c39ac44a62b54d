package dataserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's data server, which can't be had here: on localhost, at the port and path of
 * the font pack link (linkArray[6]), it serves the font pack, a zip of 374 font files named 1.ttf
 * to 374.ttf, each a copy of Debian's DejaVu Sans (fonts-dejavu-core), which has Arabic glyphs,
 * sent with its Content-Length, each request on a thread of its own (the app connects to the link
 * once to read the length, then again to read the pack). It serves nothing else.
 */
public class DataServer {
	private static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
	private HttpServer server;

	public DataServer(String fontPackUrl) throws IOException {
		URI url = URI.create(fontPackUrl);
		final byte[] pack = fontPack();
		server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			exchange.sendResponseHeaders(200, pack.length);
			OutputStream body = exchange.getResponseBody();
			body.write(pack);
			body.close();
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private static byte[] fontPack() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.setLevel(Deflater.NO_COMPRESSION);
		byte[] font = Files.readAllBytes(Paths.get(FONT));
		for (int i = 1; i <= 374; i++) {
			zip.putNextEntry(new ZipEntry(i + ".ttf"));
			zip.write(font);
			zip.closeEntry();
		}
		zip.close();
		return bytes.toByteArray();
	}
}
