/*
 * Static helpers for local file work: checking, creating, writing, reading, copying, moving and
 * deleting files and directories, loading properties into string maps, and turning HTML into PDF.
 * Most methods build a java.io.File from a path string and act on it straight away. createFile and
 * both writeStrToFile variants create the parent directory before the file, so callers need not do
 * it first. The three getPropertiesMap overloads share one pattern: load a Properties object, then
 * copy each key and value into a new HashMap. The methods keep no shared state apart from the
 * class logger, which several of them use to report failures instead of throwing.
 */
package com.tordenor.framework.core.util;

import com.tordenor.framework.core.security.MD5;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

import org.apache.log4j.Logger;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.xhtmlrenderer.pdf.ITextFontResolver;
import org.xhtmlrenderer.pdf.ITextRenderer;

public class FileUtil 
{
	/**
	 * Shared by the methods that catch their own exceptions, so those failures show only in the
	 * log.
	 */
	private static Logger logger = Logger.getLogger(FileUtil.class);
	
	/**
	 * 判断指定文件是否存在
	 * */
	public static boolean checkFileExists(String fileName)
	{
		boolean b=false;
		// An empty name, as judged by StringUtil.empty, yields false without touching the file
		// system.
		if(!StringUtil.empty(fileName))
		{
			File file=new File(fileName);
			if(file.exists())
			{
				b=true;
			}
		}
		return b;
	}
	
	public static boolean checkFileExists(File file)
	{
		// Null-safe overload: a null File counts as missing.
		return file != null && file.exists();
	}

	
	/**
	 * 创建文件
	 * */
	public static File createFile(String path,String fileName)
	{
		// Stays null when path or name is empty or the directory cannot be made; if createNewFile
		// throws, the File object is still returned and the error is only logged.
		File f = null;
		if(!StringUtil.empty(path)&&!StringUtil.empty(fileName))
		{
			boolean success = true;
			try
			{	
				File filePath=new File(path);
				if(!filePath.exists())//判断目录是否存在,不存在则先创建目录
				{
					success=filePath.mkdirs();
				}
				if(success)//判断文件是否存在
				{
					// Path and name are joined with no separator, so path must end with one, e.g.
					// "D:/tmp/" + "a.txt" gives "D:/tmp/a.txt".
					f = new File(path+fileName);
					if(!f.exists())
					{
						f.createNewFile();
					}
				}
			}
			catch (IOException e)
			{
				logger.error("文件创建失败!"+e.getMessage());
			} 
		}
		return f;
	}
	
	/**
	 * 将字符串写入到文件
	 * @param filePath  文件路径 如:D:/SMP/temp/test.txt
	 * @param str 要写入的字符串
	 */
	public static void writeStrToFile(String filePath, String str)
	{
		try
		{
			// 写入到文件   
			File fileTmp = new File(filePath.substring(0,filePath.lastIndexOf("/")));   
			
			// The parent directory is the text before the last "/". A path with no "/" makes
			// lastIndexOf return -1, and the substring call throws; that exception is caught and
			// logged.
			if(!fileTmp.exists())   
			{
				fileTmp.mkdirs();  
			}
			
			File file = new File(filePath);   
			if(!file.exists())
			{
				file.createNewFile();  
			}
			
			// Append mode: each call adds to the end of any existing content, encoded as UTF-8.
			FileOutputStream out = new FileOutputStream(file, true); // 如果追加方式用true       
			out.write(str.getBytes("utf-8"));   
			out.close();
		}
		catch (Exception e)
		{
			logger.error("将字符串写入文件发生异常",e);
		}
	}
	
	/**
	 * 将字符串写入到文件,将覆盖原文件内容
	 * @param filePath  文件路径 如:D:\\SMP\\temp\\test.txt
	 * @param str 要写入的字符串
	 */
	public static void writeStrToFileCover(String filePath, String str)
	{
		try
		{
			// 写入到文件   
			System.out.println(filePath);
			// The later of "/" and "\" marks the parent, so either separator style works, e.g.
			// "D:\\SMP\\temp\\test.txt" gives "D:\\SMP\\temp".
			File fileTmp = new File(filePath.substring(0,Math.max(filePath.lastIndexOf("/"),filePath.lastIndexOf("\\"))));   
			
			if(!fileTmp.exists())   
			{
				fileTmp.mkdirs();  
			}
			
			File file = new File(filePath);   
			if(!file.exists())
			{
				file.createNewFile();  
			}
			
			// False truncates the file, so the new string replaces the old content.
			FileOutputStream out = new FileOutputStream(file, false); // 如果追加方式用true       
			out.write(str.getBytes("utf-8"));   
			out.close();
		}
		catch (Exception e)
		{
			logger.error("将字符串写入文件发生异常",e);
		}
	}
	
	/**
	 * Hashes ext, the current time in milliseconds and 100 random bytes, each appended as a signed
	 * decimal from -128 to 127. Only the MD5 digest is returned, so ext does not appear as a
	 * suffix; the result is null if the digest throws.
	 */
	public static String getRandomFileName(String ext)
	{
		byte[] ra = new byte[100];
		Random random = new Random();
		random.nextBytes(ra);
		StringBuilder build = new StringBuilder("");
		for(int i = 0; i<ra.length;i++)
		{
			build.append(Byte.valueOf(ra[i]).toString());
		}

		String currentDate = Long.valueOf(new Date().getTime()).toString();
		String newName = ext+currentDate+build.toString();
		String strDigest = null;
		try
		{
			strDigest = new MD5(newName).getStrDigest();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return strDigest;
	}

	/**
	 * 列出指定目录的文件
	 * */
	public static File[] ls(String path)
	{
		// Null for an empty path; listFiles also gives null when the path is not a readable
		// directory.
		return StringUtil.empty(path) ? null : new File(path).listFiles();
	}
	
	/**
	 * 创建多层目录
	 * @param path : 所需要创建的路径
	 * @param b : 是否删除原有同名目录
	 * */
	public static void mkdir(String path,boolean b)
	{
		// With b true, an existing path is deleted first. File.delete removes only a file or an
		// empty directory, so if the path survives, mkdirs returns false and the failure is
		// logged.
		File file = new File(path);
		if(file.exists())//判断是否存在,如果存在将删除
		{
			if(b)
			{
				file.delete();
			}
			else
			{
				return;
			}
		}
		boolean result = file.mkdirs();
		if(!result)
		{
			logger.error("目录创建失败!"+path);
		}
	}

	public static void rm(String path) throws Exception
	{
		// Recursive delete: children are removed depth-first before their parent directory.
		if(logger.isDebugEnabled())
		{
			logger.debug("需要删除的文件: "+path);
		}
		File file = new File(path);
		if(!file.exists())
		{
			logger.warn("文件<"+path+">不存在");
			return;
		}
		
		boolean b = false;
		if(file.isDirectory())
		{
			File[] files = file.listFiles();
			if (files == null || files.length == 0)
			{
				file.delete();
			}
			else
			{
				for(File _file:files)
				{
					rm(_file.getAbsolutePath());
				}
			}
		    // Success also counts when the directory is already gone, since the empty-directory
		    // branch may have deleted it just above.
		    b = file.delete() || !file.exists();	
		}
		else
		{
			b = file.delete();
		}
		
		if(!b)
		{
			logger.error("文件刪除失败!"+path);
		}
	}
	
	/**
	 * 更名和移动文件
	 * */
	public static void mv(String fromFileUrl, String toFileUrl, int bytesum)
			throws Exception
	{
		// Identical paths after trimming do nothing. bytesum is the copy buffer size and must be
		// positive.
		if(!fromFileUrl.trim().equals(toFileUrl.trim()))
		{
			int byteread = 0; // 读取的字节数
			InputStream in = null;
			OutputStream out = null;
			
			byte[] buffer = new byte[bytesum];
			in =  new FileInputStream(fromFileUrl);
			out =  new FileOutputStream(toFileUrl);
			while ((byteread = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, byteread);
			}
			out.flush();
			out.close();
			in.close();
			// The source is only scheduled for deletion when the JVM exits, so both files exist
			// until then.
			new File(fromFileUrl).deleteOnExit();
		}
	}

	public final static Map<String, String> getPropertiesMap(
			String propertiesFile) throws Exception
	{
		Properties commonConfig = new Properties();
		InputStream inputStream = new FileInputStream(propertiesFile);
		commonConfig.load(inputStream);
		Map<String, String> cache = new HashMap<String, String>();
		Set<Object> s = commonConfig.keySet();
		for (Object obj : s)
		{
			// Each key is cast to String, the form Properties.load produces.
			String key = (String) obj;
			String value = commonConfig.getProperty(key);
			cache.put(key, value);
		}
		if (inputStream != null)
		{
			inputStream.close();
		}
		return cache;
	}
	
	public final static Map<String, String> getPropertiesMap(Class clazz,
			String resourceName) throws Exception
	{
		Properties commonConfig = new Properties();
		// Tries a path relative to the class first, then the class loader's root. If both give
		// null, load fails on the null stream.
		InputStream inputStream = clazz.getResourceAsStream(resourceName);
		if (inputStream == null)
		{
			ClassLoader loader = clazz.getClassLoader();
			inputStream = loader.getResourceAsStream(resourceName);
		}
		commonConfig.load(inputStream);
		Map<String, String> cache = new HashMap<String, String>();
		Set<Object> s = commonConfig.keySet();
		for (Object obj : s)
		{
			String key = (String) obj;
			String value = commonConfig.getProperty(key);
			cache.put(key, value);
		}
		if (inputStream != null)
		{
			inputStream.close();
		}
		return cache;
	}
	
	public final static Map<String, String> getPropertiesMap(
			InputStream stream) throws Exception
	{
		Properties commonConfig = new Properties();
		// The stream is not closed here; the caller keeps ownership of it.
		commonConfig.load(stream);
		Map<String, String> cache = new HashMap<String, String>();
		Set<Object> s = commonConfig.keySet();
		for (Object obj : s)
		{
			String key = (String) obj;
			String value = commonConfig.getProperty(key);
			cache.put(key, value);
		}
		return cache;
	}
	
	/**
	 * 
	 * 方法用途: 读取文件，并将文件内容以字符串的形式返回<br>
	 * @param fullPath
	 * @return
	 * @throws Exception
	 */
	public static String readFile(String fullPath) throws Exception
	{
		// FileReader uses the platform default charset.
		BufferedReader input = new BufferedReader(new FileReader(fullPath));
		StringBuilder tempString = new StringBuilder("");
		String str;
		while ((str = input.readLine()) != null)
		{
			// Every line gets "\n", so CRLF files come back with LF endings and non-empty output
			// always ends in a newline.
			tempString.append(str+"\n");
		}
		if(input != null)
		{
			input.close();
		}
		return tempString.toString();
	}
	
	/**
	 * 以UTF-8编码读取文件，并将文件内容以字符串的形式返回
	 */
	public static String readFileUtf8(String fullPath) throws Exception
	{
		// Same as readFile but decodes as UTF-8 regardless of the platform charset.
		BufferedReader input = new BufferedReader(
				new InputStreamReader(new FileInputStream(fullPath),"utf-8"));
		StringBuilder tempString = new StringBuilder("");
		String str;
		while ((str = input.readLine()) != null)
		{
			tempString.append(str+"\n");
		}
		if(input != null)
		{
			input.close();
		}
		return tempString.toString();
	}
	
	
	public static InputStream getResourceAsStream(Class clazz, String resourceName) 
	{
	    // Returns null when neither lookup finds the resource or when the lookup throws; the
	    // exception is only logged.
	    InputStream stream = null;
	    try {
	        stream = clazz.getResourceAsStream(resourceName);
	        if (stream == null) {
	            ClassLoader loader = clazz.getClassLoader();
	            stream = loader.getResourceAsStream(resourceName);
	        }
	    } catch (Exception e) {
	    	logger.warn("获取资源文件失败", e);
	    }
	    
	    return stream;
	}
	
	/**
	 * 功能： 复制文件
	 * @param srcFile 被复制的文件
	 * @param desDirStr 目标文件目录
	 * @return
	 */
	private boolean copyFile(File srcFile, String desDirStr)
	{
		logger.info("开始拷贝文件....");
		logger.info("源文件:" + srcFile.getName());
		logger.info("目标文件在:" + desDirStr);

		String fileName = srcFile.getName();
		int pos = fileName.lastIndexOf(File.separator);
		if (pos > 0)
		{
			fileName = fileName.substring(pos + 1, fileName.length());
		}
		String desf = desDirStr + File.separator + fileName;
		File objf = new File(desf);
		// An existing target is deleted first; if that fails, the copy is abandoned with false.
		if (objf.exists() && !objf.delete())
		{
			logger.info("删除目标文件失败");
			return false;
		}
		try
		{

			// True is returned only after the whole source has been copied in 1 KB chunks into the
			// newly created file.
			if (objf.createNewFile())
			{
				FileInputStream fis = new FileInputStream(srcFile);
				FileOutputStream fos = new FileOutputStream(objf);
				byte[] buf = new byte[1024];
				int i = 0;

				while ((i = fis.read(buf)) != -1)
				{
					fos.write(buf, 0, i);
				}
				fis.close();
				fos.close();
				return true;
			}
			else
			{
				logger.error("目标文件创建失败!" + desf);
			}
		}
		catch (IOException e)
		{
			logger.error("文件复制失败!", e);
		}
		return false;
	}

	public static void copy(File srcFile, File desFile)
	{
		// Overwrites desFile in 3 KB chunks; errors are printed, and both streams are closed in
		// finally whether or not the copy finished.
		int buffersize = 3 * 1024;
		InputStream in = null;
		OutputStream out = null;
		try
		{
			in = new BufferedInputStream(new FileInputStream(srcFile),
					buffersize);
			out = new BufferedOutputStream(new FileOutputStream(desFile),
					buffersize);
			byte[] buffer = new byte[buffersize];
			int len = 0;
			while ((len = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, len);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	 public static boolean  convertHtmlToPdf(String inputFile, String outputFile)
	        throws Exception {
	        OutputStream os = new FileOutputStream(outputFile);
	        ITextRenderer renderer = new ITextRenderer();
	        // The parsed document is only printed; the renderer loads the page itself from the
	        // file URL below.
	        Document doc= Jsoup.parse(new File(inputFile),"UTF-8");
	        System.out.println(doc.html());
	        String url = new File(inputFile).toURI().toURL().toString();
	        renderer.setDocument(url);

	        // 解决中文支持问题
	        ITextFontResolver fontResolver = renderer.getFontResolver();
	        // Identity-H encoding lets the embedded font supply CJK glyphs in the PDF.
	        fontResolver.addFont("C:/Windows/Fonts/SIMSUN.TTC", "Identity-H", false);

	        renderer.getSharedContext().setBaseURL( "file:/f://ebank");

	        // layout must run before createPDF, which writes into os.
	        renderer.layout();
	        renderer.createPDF(os);

	        os.flush();
	        os.close();
	        // Returns true whenever no exception was thrown; failures surface as exceptions.
	        return true;
	    }
	 public static void generationPdf(String htmlName, String pdfName) throws Exception
	 {
		 Process p;
		 String osName = System.getProperty("os.name");
		 String[] cmd = new String[]{"wkhtmltopdf-amd64","\""+htmlName+"\"","\""+pdfName+"\""};
		 
		 // The script gets the HTML and PDF names as separate arguments; shell_path must end with
		 // a separator. Its stderr joins its stdout, which is read to the end before waiting for it.
		 p = new ProcessBuilder("sh", Config.getProperty("shell_path")+"html2pdf.sh", htmlName, pdfName).redirectErrorStream(true).start();
		 
		 // With redirectErrorStream(true), getErrorStream returns a stream that is always at end,
		 // so errorin reads null and all output comes through in.
		 BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		 BufferedReader errorin = new BufferedReader(new InputStreamReader(p.getErrorStream()));
		 // Consumes the first output line, so the loop below prints from the second line on.
		 System.out.println("in.readLine() = " +in.readLine());
		 System.out.println("errorin.readLine() = " + errorin.readLine());
		 String line;
		 while((line = in.readLine()) != null)
		 {
			 System.out.println(line);
		 }
		 in.close();
		 errorin.close();
		 // waitFor runs only after the output is drained, so a full pipe buffer cannot block the
		 // child while the parent waits.
		 p.waitFor();
	     
	 }
    public static void main(String[] args) throws Exception
    {
    	// Sample run: renders a page URL with query parameters into a PDF at a local path through
    	// the shell script.
    	generationPdf("http://www.demo-host.example:9070/ysf/ebank/index.html?merName=%E6%B5%8B%E8%AF%95%E5%95%86%E6%88%B7&merBankName=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&merBankCardNo=3000912312412312&merCorpCode=90091231&userName=%E5%BC%A0%E4%B8%89&certId=309987654321234&userBankName=%E5%B7%A5%E5%95%86%E9%93%B6%E8%A1%8C&userBankCardNo=200009123141231", "F:\\ebank\\index.pdf");
    }		
}
