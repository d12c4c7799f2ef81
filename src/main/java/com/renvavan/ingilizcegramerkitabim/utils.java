package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.EditText;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;

/**
 * Shared static helpers: network and FTP reads, files under external storage, assets and sounds,
 * screen size, and the small text helpers of the quiz screens. Network members return their
 * failure value (null, or an empty list where the caller needs a list) instead of throwing.
 */
public class utils
{
	// The quiz server's FTP host and login. Some helpers below are called without a Context, so
	// they can't read the login from R.string.ftp_quizserver_user as ForceTestListMenu does.
	static final String FTP_HOST = "ftp.quizserver.example";
	static final String FTP_USER = "YOUR_FTP_USER";
	static final String FTP_PASSWORD = "YOUR_FTP_PASSWORD";
	static final int TIMEOUT = 5000;

	// ---------------------------------------------------------------- network and FTP

	public static boolean isNetworkAvailable(Context c)
	{
		try
		{
			ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Reads the remote text file line by line, "\n" after each line. Returns null on failure.
	 */
	public static String downloadRemoteTextFileContent(String remoteFileUrl)
	{
		try
		{
			URLConnection ucon = new URL(remoteFileUrl.replaceAll(" ", "%20")).openConnection();
			ucon.setConnectTimeout(TIMEOUT);
			ucon.setReadTimeout(TIMEOUT);
			return readLines(ucon.getInputStream());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static FTPClient openFtp() throws IOException
	{
		FTPClient ftp = new FTPClient();
		ftp.setConnectTimeout(TIMEOUT);
		ftp.setDefaultTimeout(TIMEOUT);
		ftp.connect(FTP_HOST);
		ftp.login(FTP_USER, FTP_PASSWORD);
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		ftp.enterLocalPassiveMode();
		return ftp;
	}

	private static void closeFtp(FTPClient ftp)
	{
		try
		{
			if (ftp != null && ftp.isConnected())
			{
				ftp.disconnect();
			}
		}
		catch (Exception e)
		{
		}
	}

	/** The bytes of the remote file, or null on any failure. */
	private static byte[] ftpBytes(String ftpPath)
	{
		FTPClient ftp = null;
		try
		{
			ftp = openFtp();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (!ftp.retrieveFile(ftpPath, out))
			{
				return null;
			}
			return out.toByteArray();
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			closeFtp(ftp);
		}
	}

	/**
	 * The remote text file, "\n" after each line, or null on any failure.
	 */
	public static String readfromftp(String ftpPath)
	{
		byte[] data = ftpBytes(ftpPath);
		if (data == null)
		{
			return null;
		}
		try
		{
			return readLines(new ByteArrayInputStream(data));
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public static Bitmap readImagefromftp(Context c, String ftpPath)
	{
		byte[] data = ftpBytes(ftpPath);
		if (data == null)
		{
			return null;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static void appendToFtpFile(Context c, String dir, String fileName, String data)
	{
		FTPClient ftp = null;
		try
		{
			ftp = openFtp();
			ftp.appendFile(dir + fileName, new ByteArrayInputStream(data.getBytes("UTF-8")));
		}
		catch (Exception e)
		{
		}
		finally
		{
			closeFtp(ftp);
		}
	}

	/** The plain files in dir, newest first, or null on failure. */
	private static ArrayList<String> ftpFilesNewestFirst(String dir)
	{
		FTPClient ftp = null;
		try
		{
			ftp = openFtp();
			FTPFile[] files = ftp.listFiles(dir);
			Arrays.sort(files, new Comparator<FTPFile>()
			{
				public int compare(FTPFile a, FTPFile b)
				{
					return b.getTimestamp().compareTo(a.getTimestamp());
				}
			});
			ArrayList<String> names = new ArrayList<String>();
			for (FTPFile f : files)
			{
				if (f.isFile())
				{
					names.add(f.getName());
				}
			}
			return names;
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			closeFtp(ftp);
		}
	}

	/** The file names in dir, or null when the server cannot be read. */
	public static ArrayList<String> GetFileListFromFtp(Context c, String dir)
	{
		return ftpFilesNewestFirst(dir);
	}

	/** The file names in dir, newest first; an empty list (never null) on failure. */
	public static ArrayList<String> GetFileListFromFtpSortedByDate(Context c, String dir)
	{
		ArrayList<String> names = ftpFilesNewestFirst(dir);
		return names == null ? new ArrayList<String>() : names;
	}

	/** The newest file name in dir, or null. */
	public static String GetLastFilenameFromFtp(String dir)
	{
		ArrayList<String> names = ftpFilesNewestFirst(dir);
		return (names == null || names.isEmpty()) ? null : names.get(0);
	}

	public static String GetLatestFileFromFtp(Context c, String dir)
	{
		return GetLastFilenameFromFtp(dir);
	}

	// ---------------------------------------------------------------- external storage

	private static File sdFile(String dir, String name)
	{
		return new File(Environment.getExternalStorageDirectory() + dir, name);
	}

	private static String writeSdFile(String dir, String name, String text, boolean append)
	{
		try
		{
			File f = sdFile(dir, name);
			f.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(f, append);
			try
			{
				out.write(text.getBytes("UTF-8"));
			}
			finally
			{
				out.close();
			}
			return "Saved";
		}
		catch (IOException e)
		{
			return "Can't save file";
		}
	}

	public static void SaveTextToSdCard(String dir, String name, String text)
	{
		writeSdFile(dir, name, text, false);
	}

	/** Appends text as given (no separator) and returns a status message. */
	public static String SaveTextToSdCardAppend(String dir, String name, String text)
	{
		return writeSdFile(dir, name, text, true);
	}

	public static boolean doesFileExist(String dir, String name)
	{
		return sdFile(dir, name).exists();
	}

	/** The whole file as UTF-8 text, or "" when it cannot be read. */
	public static String LoadTextBytesFromSdCard(String dir, String name)
	{
		try
		{
			File f = sdFile(dir, name);
			byte[] data = new byte[(int) f.length()];
			FileInputStream in = new FileInputStream(f);
			int read = 0;
			while (read < data.length)
			{
				int n = in.read(data, read, data.length - read);
				if (n < 0)
				{
					break;
				}
				read += n;
			}
			in.close();
			return new String(data, 0, read, "UTF-8");
		}
		catch (IOException e)
		{
			return "";
		}
	}

	public static String LoadTextFromSdCard(String dir, String name)
	{
		return LoadTextBytesFromSdCard(dir, name);
	}

	/** One element per line; an empty list when the file is missing. */
	public static ArrayList<String> loadTextLinesFromSdCard(String dir, String name)
	{
		ArrayList<String> lines = new ArrayList<String>();
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(sdFile(dir, name)), "UTF-8"));
			for (String line; (line = in.readLine()) != null;)
			{
				lines.add(line);
			}
			in.close();
		}
		catch (IOException e)
		{
		}
		return lines;
	}

	public static void saveTextLinesToSdCard(List<String> lines, String dir, String name)
	{
		StringBuilder sb = new StringBuilder();
		for (String line : lines)
		{
			sb.append(line).append("\n");
		}
		SaveTextToSdCard(dir, name, sb.toString());
	}

	/** The bare file names in the folder; an empty list when it is missing. */
	public static ArrayList<String> getFilesFromSdCard(String dir)
	{
		ArrayList<String> names = new ArrayList<String>();
		File[] files = new File(Environment.getExternalStorageDirectory() + dir).listFiles();
		if (files != null)
		{
			for (File f : files)
			{
				if (f.isFile())
				{
					names.add(f.getName());
				}
			}
		}
		return names;
	}

	/** Plays the file at path on mp and releases mp when done. Failures are swallowed. */
	public static void audioPlayer(String path, MediaPlayer mp)
	{
		try
		{
			mp.setDataSource(path);
			playAndRelease(mp);
		}
		catch (Exception e)
		{
			mp.release();
		}
	}

	private static void playAndRelease(MediaPlayer mp) throws IOException
	{
		mp.prepare();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer m)
			{
				m.release();
			}
		});
		mp.start();
	}

	// ---------------------------------------------------------------- assets and sound

	private static String readLines(InputStream is) throws IOException
	{
		StringBuilder buf = new StringBuilder();
		BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		try
		{
			for (String str; (str = in.readLine()) != null;)
			{
				buf.append(str);
				buf.append("\n");
			}
		}
		finally
		{
			in.close();
		}
		return buf.toString();
	}

	/** The asset text, "\n" after each line; "" (never null) on failure. */
	public static String getTextFileFromAsset(Context c, String fileName)
	{
		try
		{
			return readLines(c.getAssets().open(fileName));
		}
		catch (IOException e)
		{
			return "";
		}
	}

	public static String getTextFileFromAsset(Context c, String dir, String fileName)
	{
		return getTextFileFromAsset(c, dir + "/" + fileName);
	}

	/** The non-blank lines of the asset; an empty list on failure. */
	public static ArrayList<String> getTextLinesFromAsset(Context c, String dir, String fileName)
	{
		ArrayList<String> lines = new ArrayList<String>();
		for (String line : getTextFileFromAsset(c, dir, fileName).split("\n"))
		{
			if (line.trim().length() > 0)
			{
				lines.add(line);
			}
		}
		return lines;
	}

	/** The names in the asset folder; an empty list on failure. */
	public static ArrayList<String> AssettenDosyaAdlariniGetir(Context c, String dir)
	{
		ArrayList<String> names = new ArrayList<String>();
		try
		{
			names.addAll(Arrays.asList(c.getAssets().list(dir)));
		}
		catch (IOException e)
		{
		}
		return names;
	}

	public static void playAssetSound(Context c, String path)
	{
		MediaPlayer mp = null;
		try
		{
			AssetFileDescriptor descriptor = c.getAssets().openFd(path);
			mp = new MediaPlayer();
			try
			{
				mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			}
			finally
			{
				descriptor.close();
			}
			playAndRelease(mp);
		}
		catch (Exception e)
		{
			if (mp != null)
			{
				mp.release();
			}
		}
	}

	// ---------------------------------------------------------------- screen, colour, random

	public static int getScreenHeight(Context c)
	{
		return c.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getScreenWidth(Context c)
	{
		return c.getResources().getDisplayMetrics().widthPixels;
	}

	/** Six hex digits, no "#". */
	public static String RgbToHex(int r, int g, int b)
	{
		return String.format("%02x%02x%02x", r, g, b);
	}

	/** count distinct numbers in [0,max), in random order (count is capped at max). */
	public static ArrayList<Integer> getRandomNumbers(int max, int count)
	{
		ArrayList<Integer> result = new ArrayList<Integer>();
		for (int i = 0; i < max; i++)
		{
			result.add(i);
		}
		Collections.shuffle(result, new Random());
		return new ArrayList<Integer>(result.subList(0, Math.min(count, max)));
	}

	// ---------------------------------------------------------------- text helpers

	public static String ConvertWordToColorfulHTML(String htmltext)
	{
		return lookupSelected.ConvertWordToColorfulHTML(htmltext);
	}

	/**
	 * {start, end} of the whitespace-delimited word at the cursor, or null when there is none. A
	 * cursor at the end of the text is on the last word, as in MyEditText.getLocation.
	 */
	static int[] getActiveWordBounds(EditText e)
	{
		String s = e.getText().toString();
		int start = e.getSelectionStart();
		if (start == s.length() && start > 0)
		{
			start--;
		}
		if (start < 0 || start >= s.length() || Character.isWhitespace(s.charAt(start)))
		{
			return null;
		}
		int end = start;
		while (start > 0 && !Character.isWhitespace(s.charAt(start - 1)))
		{
			start--;
		}
		while (end < s.length() && !Character.isWhitespace(s.charAt(end)))
		{
			end++;
		}
		return new int[] { start, end };
	}

	/** The word at the cursor, trimmed; "" (never null) when the cursor is on no word. */
	public static String getActiveWord(EditText e)
	{
		int[] b = getActiveWordBounds(e);
		if (b == null)
		{
			return "";
		}
		return e.getText().toString().substring(b[0], b[1]).trim();
	}

	/** The text with the word at the cursor replaced by "++"+newWord+"<<" (the caller's colour). */
	public static String ReplaceActiveWord(EditText e, String newWord)
	{
		String s = e.getText().toString();
		int[] b = getActiveWordBounds(e);
		if (b == null)
		{
			return s;
		}
		return s.substring(0, b[0]) + "++" + newWord + "<<" + s.substring(b[1]);
	}

	/** Fills the first blank (a run of 4 or more dots) with the answer as passed. */
	public static String InsertAnswer(String head, String answer)
	{
		return head.replaceFirst("\\.{4,}", Matcher.quoteReplacement(answer));
	}

	/** InsertAnswer with the answer lower-cased; the pronoun "I" keeps its capital. */
	public static String InsertAnswerLower(String sentence, String answer)
	{
		return InsertAnswer(sentence, answer.toLowerCase(Locale.US).replaceAll("\\bi\\b", "I"));
	}

	/** Drops (…) and […] groups and stray braces, then collapses double spaces. */
	public static String removeBrackets(String s)
	{
		s = s.replaceAll("\\([^)]*\\)", "").replaceAll("\\[[^\\]]*\\]", "").replace("{", "").replace("}", "");
		while (s.contains("  "))
		{
			s = s.replace("  ", " ");
		}
		return s;
	}

	/** Removes double quotes, straight and curly; apostrophes stay. */
	public static String removeQuotes(String s)
	{
		return s.replace("\"", "").replace("\u201c", "").replace("\u201d", "");
	}

	public static String removeLastChar(String s)
	{
		if (s.length() < 1)
		{
			return "";
		}
		return s.substring(0, s.length() - 1);
	}

	public static String getRidofBraces(String s)
	{
		return s.replace("{", " ").replace("}", " ");
	}

	/** The text between the first "[" and the next "]", or "". */
	public static String getTextInSquareBrackets(String s)
	{
		int i = s.indexOf('[');
		int j = i < 0 ? -1 : s.indexOf(']', i);
		if (j < 0)
		{
			return "";
		}
		return s.substring(i + 1, j);
	}

	/** Replaces the text inside the first {…} with answer, keeping the braces. */
	public static String replaceTextBetweenBrackets(String sentence, String answer)
	{
		int i = sentence.indexOf('{');
		int j = i < 0 ? -1 : sentence.indexOf('}', i);
		if (j < 0)
		{
			return sentence;
		}
		return sentence.substring(0, i + 1) + answer + sentence.substring(j);
	}

	/**
	 * A fancy record head%explanation[%example], with an optional {tip}, parsed as the fancytext
	 * records of BlankTest are, and coloured by Test.tryToConvertToHtml.
	 */
	public static String tryToConvertToHtml(String s)
	{
		String[] split = s.split("\\%");
		Question q = new Question();
		q.setHead(split[0].trim());
		if (split.length > 1)
		{
			q.setExplanation(removeAnswer(split[1]).trim());
			if (existAnswer(s))
			{
				q.setTip(extractExplanation(s));
			}
		}
		if (split.length > 2)
		{
			if (existAnswer(s))
			{
				q.setExample(removeAnswer(split[2].trim()));
			}
			else
			{
				q.setExample(split[2].trim());
			}
		}
		return Test.tryToConvertToHtml(q);
	}

	public static boolean isMessageAQuiz(String s)
	{
		return Test.isMessageAQuiz(s);
	}

	public static boolean isFancyText(String s)
	{
		return Test.isFancyText(s);
	}

	public static boolean existAnswer(String s)
	{
		return Test.existAnswer(s);
	}

	public static String extractAnswer(String s)
	{
		return Test.extractAnswer(s);
	}

	public static String removeAnswer(String s)
	{
		return Test.removeAnswer(s);
	}

	public static String cutChoice(String s, char first, char last)
	{
		return Test.cutChoice(s, first, last);
	}

	public static String cutoutAllChoices(String s)
	{
		return Test.cutoutAllChoices(s);
	}

	/** BlankTest's rule: one-letter answers such as "{a}" are kept. */
	public static String extractExplanation(String s)
	{
		return BlankTest.extractExplanation(s);
	}
}
