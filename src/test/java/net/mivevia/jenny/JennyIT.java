/*
 * Starts Payara Micro as a child process that deploys the war on a fixed port, and sends its
 * output to a log file. It then waits until /showme answers 200 before any test runs. Each test
 * fetches a page over HTTP and checks its body, and the process is stopped after all tests.
 */
package net.mivevia.jenny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/*******************************************************************************
 * Deploys target/jenny.war in Payara Micro, as the README starts it, and sends
 * real requests to it.
 ******************************************************************************/
public class JennyIT {

	private static final String PORT = "18080";

	private static final String BASE = "http://localhost:" + PORT + "/jenny";

	private static Process payara;

	@BeforeClass
	public static void start() throws Exception {
		payara = new ProcessBuilder("java", "-jar", "target/payara-micro.jar", "--nocluster", "--disablephonehome",
				"--deploy", "target/jenny.war", "--port", PORT)
				.redirectErrorStream(true).redirectOutput(new File("target/payara-micro.log")).start();
		// Polls once a second for at most 300 tries, and does not fail if the server never comes
		// up.
		for(int i = 0; i < 300 && status("/showme") != 200; i++)
		{
			Thread.sleep(1000);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		payara.destroy();
		payara.waitFor();
	}

	private static int status(final String path) {
		try {
			return ((HttpURLConnection) new URL(BASE + path).openConnection()).getResponseCode();
		} catch(Exception e) {
			// Connection refused, or any other error, gives -1, which keeps the loop waiting.
			return -1;
		}
	}

	private static String get(final String path) throws Exception {
		try(Scanner scanner = new Scanner(new URL(BASE + path).openStream(), "UTF-8")) {
			// The "\A" delimiter makes the whole stream one token, so the full body is read.
			return scanner.useDelimiter("\\A").next().trim();
		}
	}

	@Test
	public void showmeInjectsBean() throws Exception {
		String body = get("/showme");
		assertTrue(body, body.matches("OK DITestBean random=-?\\d+"));
	}

	@Test
	public void randomInjectsBean() throws Exception {
		String body = get("/api/test/random");
		assertTrue(body, body.matches("<P>OK - DITestBean random=-?\\d+</P>"));
	}

	@Test
	public void keyEchoesIdEscaped() throws Exception {
		// The id arrives percent-decoded, and each of < > & " ' must come back as an entity.
		assertEquals("<P>OK id=a&lt;b&gt;&amp;&quot;&#39;c d</P>", get("/api/test/key/a%3Cb%3E%26%22%27c%20d"));
	}

}
