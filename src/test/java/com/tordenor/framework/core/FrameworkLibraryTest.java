/*
 * Unit tests for the framework core's utilities and for the pay SDK data holders. Files go under
 * `target/filetest`, and the two PDF tests reuse the same directory. Tests that change global
 * state, such as system properties, `System.out` or the static `CoreConstantUtil` setting, restore
 * it in `finally`. Two JDK dynamic proxies supply the `IConstantUtil` and `HttpServletRequest`
 * implementations. A serialization round trip checks that pay data survives Java object streams.
 */
package com.tordenor.framework.core;

import static org.junit.Assert.*;

import com.alrezo.paysrvsdk.paydata.PayRequestData;
import com.alrezo.paysrvsdk.paydata.PayResponseData;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.tordenor.framework.core.cache.DataCacheManager;
import com.tordenor.framework.core.cache.ObjectCache;
import com.tordenor.framework.core.data.Node;
import com.tordenor.framework.core.data.Tree;
import com.tordenor.framework.core.filter.PostRequestWarpper;
import com.tordenor.framework.core.util.FileUtil;
import com.tordenor.framework.core.util.NumUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/**
 * The framework core's library classes and the pay SDK data holders.
 */
public class FrameworkLibraryTest {

	/**
	 * Absolute and ending in `/`, because every path below is built by appending to it.
	 */
	private final String dir = new File("target/filetest").getAbsolutePath() + "/";

	@Test
	public void fileUtilWritesReadsAndMovesFiles() throws Exception {
		// Removes the previous run's tree so the existence checks start clean.
		FileUtil.rm(dir);
		assertNotNull(FileUtil.createFile(dir + "a/", "one.txt"));
		// `writeStrToFile` appends, so the file holds both lines. `writeStrToFileCover` below
		// overwrites, leaving only `k=v`.
		FileUtil.writeStrToFile(dir + "a/one.txt", "第一行\n");
		FileUtil.writeStrToFile(dir + "a/one.txt", "second\n");
		assertEquals("第一行\nsecond\n", FileUtil.readFileUtf8(dir + "a/one.txt"));
		FileUtil.writeStrToFileCover(dir + "b/two.txt", "k1=v1\nk2=v2\n");
		FileUtil.writeStrToFileCover(dir + "b/two.txt", "k=v\n");
		assertEquals("k=v\n", FileUtil.readFile(dir + "b/two.txt"));
		assertEquals("v", FileUtil.getPropertiesMap(dir + "b/two.txt").get("k"));
		// Both overloads load `config.properties` from the classpath next to `FileUtil`: one by
		// name and one from an already opened stream.
		assertEquals("REPLACE_WITH_DES_KEY", FileUtil.getPropertiesMap(FileUtil.class, "config.properties").get("des_key"));
		assertEquals("paysrv", FileUtil.getPropertiesMap(FileUtil.getResourceAsStream(FileUtil.class, "config.properties")).get("jdbc.username"));

		FileUtil.mkdir(dir + "c/d", false);
		FileUtil.copy(new File(dir + "a/one.txt"), new File(dir + "c/d/copy.txt"));
		FileUtil.mv(dir + "b/two.txt", dir + "c/moved.txt", 4);
		assertEquals("k=v\n", FileUtil.readFile(dir + "c/moved.txt"));
		// `names` sorts its result, so the check does not depend on the order `ls` returns.
		assertArrayEquals(new String[] { "copy.txt" }, names(FileUtil.ls(dir + "c/d")));
		// Removing `c` also removes `c/d` and `moved.txt`, while `a/one.txt` is left alone.
		FileUtil.rm(dir + "c");
		assertFalse(FileUtil.checkFileExists(dir + "c"));
		assertTrue(FileUtil.checkFileExists(dir + "a/one.txt"));

		String name = FileUtil.getRandomFileName(".pdf");
		// The result is 32 lowercase hex characters; the `.pdf` argument is not added to it.
		assertTrue(name.matches("[0-9a-f]{32}"));
		assertNotEquals(name, FileUtil.getRandomFileName(".pdf"));
	}

	@Test
	public void fileUtilTurnsHtmlIntoPdf() throws Exception {
		new File(dir).mkdirs();
		Files.write(new File(dir + "bill.html").toPath(),
				"<html><head><style>body{font-family:'WenQuanYi Zen Hei'}</style></head><body><p>Bill 42 paid</p></body></html>".getBytes("UTF-8"));
		assertTrue(FileUtil.convertHtmlToPdf(dir + "bill.html", dir + "bill.pdf"));
		assertTrue(new PdfTextExtractor(new PdfReader(dir + "bill.pdf")).getTextFromPage(1).contains("Bill 42 paid"));

		// The old output is deleted first, so the `%PDF` check can only pass on a file this run
		// wrote.
		new File(dir + "shell.pdf").delete();
		FileUtil.generationPdf(dir + "bill.html", dir + "shell.pdf");
		assertTrue(new String(Files.readAllBytes(new File(dir + "shell.pdf").toPath()), "ISO-8859-1").startsWith("%PDF"));
	}

	@Test(timeout = 60000)
	public void generationPdfReadsAChattyScriptToTheEnd() throws Exception {
		new File(dir + "chatty").mkdirs();
		// The script writes 100000 lines to each of stdout and stderr before copying `$1` to `$2`.
		// The copy, and so `out.pdf`, only appears if `generationPdf` keeps reading the process
		// output to the end; the 60-second timeout turns a hang into a failure.
		Files.write(new File(dir + "chatty/html2pdf.sh").toPath(), "seq 100000\nseq 100000 >&2\ncp \"$1\" \"$2\"\n".getBytes());
		Files.write(new File(dir + "chatty/in.html").toPath(), "<p>x</p>".getBytes());
		PrintStream console = System.out;
		// `shell_path` points `generationPdf` at the directory holding `html2pdf.sh`. `System.out`
		// is silenced so any of the script's output that gets printed stays off the console.
		System.setProperty("shell_path", dir + "chatty/");
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		try {
			FileUtil.generationPdf(dir + "chatty/in.html", dir + "chatty/out.pdf");
		} finally {
			System.setOut(console);
			System.clearProperty("shell_path");
		}
		// The output equals the input file, showing the script received both paths.
		assertEquals("<p>x</p>\n", FileUtil.readFile(dir + "chatty/out.pdf"));
	}

	@Test
	public void treeGrowsAndMeasuresDepth() {
		Node<String> root = new Node<String>("root");
		Tree<String> tree = new Tree<String>(root);
		Node<String> child = new Node<String>("child");
		Node<String> grandChild = new Node<String>("grandChild");
		Node<String> sibling = new Node<String>("sibling");
		// The tree is root to child to grandChild, with sibling under root: 4 nodes and depth 3.
		tree.add(child, root);
		tree.add(grandChild, child);
		tree.add(sibling, root);
		assertEquals(4, tree.getSize());
		assertEquals(4, tree.getAllNodes().size());
		assertEquals(2, tree.position(grandChild));
		// `getParent` gives an int, 1, matching child as the second node added.
		// `position(grandChild)` is 2.
		assertEquals(1, grandChild.getParent());
		assertEquals(3, tree.getDepth());
		// A node added without a parent is counted but does not change the depth. An empty tree
		// has depth 0.
		tree.add(new Node<String>("loose"));
		assertEquals(5, tree.getAllNodes().size());
		assertEquals(3, tree.getDepth());
		assertEquals(0, new Tree<String>().getDepth());
	}

	@Test
	public void cachesKeepAndDropValues() {
		ObjectCache cache = new ObjectCache();
		cache.add("k", "v1");
		// Adding an existing key replaces its value, so size stays 1. A second `remove` of the
		// same key returns null.
		cache.add("k", "v2");
		assertEquals("v2", cache.get("k"));
		assertEquals(1, cache.size());
		assertEquals("v2", cache.remove("k"));
		assertNull(cache.remove("k"));
		cache.add("a", 1);
		cache.clear();
		assertEquals(0, cache.keys().length);

		// `DataCacheManager` is a static store shared by every test, so the key is removed again
		// at the end.
		DataCacheManager.put("libTest", "x");
		assertEquals("x", DataCacheManager.get("libTest"));
		DataCacheManager.remove("libTest");
		assertNull(DataCacheManager.get("libTest"));
	}

	@Test
	public void numUtilConvertsAndRounds() {
		assertEquals(7, NumUtil.long2Int(7L));
		assertEquals(-1, NumUtil.long2Int(null, -1));
		// `Long.MAX_VALUE` gives 0 instead of a wrapped value. The null case returns the given
		// default, -1.
		assertEquals(0, NumUtil.long2Int(Long.MAX_VALUE));
		assertEquals(3.14, NumUtil.round(3.14159, 2), 0);
		// 2.675 as a double is slightly below 2.675, so it rounds to 2.67. A negative scale
		// returns the input, 1.5, unchanged.
		assertEquals(2.67, NumUtil.round(2.675, 2), 0);
		assertEquals(1.5, NumUtil.round(1.5, -1), 0);
	}

	@Test
	public void coreConstantUtilFallsBackUntilSet() {
		// With no `IConstantUtil` set, getters fall back to null or -9999.
		CoreConstantUtil.setConstantUtil(null);
		assertFalse(CoreConstantUtil.isInit());
		assertNull(CoreConstantUtil.getSysId());
		assertEquals(-9999, CoreConstantUtil.getLogPoolSize());
		// The proxy returns 8 for any int method and, for others, the method name without its
		// first three letters, so `getSysId` gives `SysId`.
		CoreConstantUtil.setConstantUtil((IConstantUtil) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IConstantUtil.class },
				(p, m, a) -> m.getReturnType() == int.class ? 8 : m.getName().substring(3)));
		try {
			assertTrue(CoreConstantUtil.isInit());
			assertEquals("SysId", CoreConstantUtil.getSysId());
			assertEquals("AccessLogTableName", CoreConstantUtil.getAccessLogTableName());
			assertEquals(8, CoreConstantUtil.getLogPoolSize());
		} finally {
			// Reset to null so other tests see the fallback again.
			CoreConstantUtil.setConstantUtil(null);
		}
	}

	@Test
	public void postRequestWarpperHidesGetParameters() {
		// The proxy request answers `msg-value` for `msg`, but the wrapper hides it on a GET.
		assertNull(new PostRequestWarpper(request("GET")).getParameter("msg"));
		assertEquals("msg-value", new PostRequestWarpper(request("POST")).getParameter("msg"));
	}

	@Test
	public void payDataTravelsSerialized() throws Exception {
		PayRequestData req = new PayRequestData();
		// The amount goes in as the int 100 and comes back as the string `100`. A key never set,
		// such as `SN`, reads as an empty string.
		req.putValue(PayRequestData.AMOUNT, 100);
		req.putValue(PayRequestData.ORDER_ID, "O1");
		PayRequestData back = (PayRequestData) roundTrip(req);
		assertEquals("100", back.getValue(PayRequestData.AMOUNT));
		assertEquals("O1", back.getValue(PayRequestData.ORDER_ID));
		assertEquals("", back.getValue(PayRequestData.SN));

		PayResponseData resp = new PayResponseData();
		resp.putValue("REF_NO", "123456");
		assertEquals("123456", ((PayResponseData) roundTrip(resp)).getValue("REF_NO"));
	}

	/**
	 * Java serialization to bytes and back, checking that the holder and its values survive.
	 */
	private static Object roundTrip(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(o);
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	private static HttpServletRequest request(String method) {
		// `getMethod` returns the given method, and any other call returns its first argument plus
		// `-value`.
		return (HttpServletRequest) Proxy.newProxyInstance(FrameworkLibraryTest.class.getClassLoader(),
				new Class[] { HttpServletRequest.class },
				(p, m, a) -> "getMethod".equals(m.getName()) ? method : a[0] + "-value");
	}

	private static String[] names(File[] files) {
		String[] n = new String[files.length];
		for (int i = 0; i < n.length; i++) {
			n[i] = files[i].getName();
		}
		Arrays.sort(n);
		return n;
	}
}
