/*
 * Stand-in for the app's remote hosts (every *.example name in the code, mapped to 127.0.0.1 by stubs/hosts),
 * so the online jobs run on this machine, in the tests and from the start command. Not part of the app.
 *
 *   HTTP on 80 and HTTPS on 443 (the JDK's com.sun.net.httpserver): http(s)://HOST/PATH is the file
 *   stubs/www/HOST/PATH. The HTTPS certificate is self-signed, made with keytool when missing (by the build
 *   before the tests, or at a start) into the key store that the tests' JVM trusts (javax.net.ssl.trustStore).
 *   FTP on 21 (Apache FtpServer): the code's own logins, both with home stubs/ftp; listings (LIST, MLSD)
 *   with file times, retrieve, append.
 *
 * Usage: java -cp <test class path> standin.StandInServer STUBS_DIR KEYSTORE [keystore-only]
 * It runs until its standard input closes (Host.server() starts it so, and stops it when the tests end).
 * With keystore-only (the build's process-test-classes step) it just makes the key store if it is missing.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    static final char[] STOREPASS = "changeit".toCharArray();
    // the logins the code uses: utils and ForceTestListMenu, ActivitiesActivity
    static final String[][] FTP_LOGINS = {{"YOUR_FTP_USER", "YOUR_FTP_PASSWORD"}, {"user.example", "FTP_PASSWORD_PLACEHOLDER"}};

    public static void main(String[] args) throws Exception {
        File stubs = new File(args.length > 0 ? args[0] : "stubs").getAbsoluteFile();
        File keystore = new File(args.length > 1 ? args[1] : "target/standin.jks").getAbsoluteFile();
        if (args.length > 2) {
            // keystore-only: the build makes the certificate before any test JVM reads its trust store
            sslContext(keystore, new File(stubs, "hosts"));
            return;
        }
        File www = new File(stubs, "www");
        HttpHandler files = exchange -> serve(www, exchange);

        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        http.createContext("/", files);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore, new File(stubs, "hosts"))));
        https.createContext("/", files);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();

        FtpServerFactory ftp = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(21);
        ftp.addListener("default", listener.createListener());
        for (String[] login : FTP_LOGINS) {
            BaseUser user = new BaseUser();
            user.setName(login[0]);
            user.setPassword(login[1]);
            user.setHomeDirectory(new File(stubs, "ftp").getPath());
            user.setAuthorities(Collections.singletonList(new WritePermission()));
            ftp.getUserManager().save(user);
        }
        ftp.createServer().start();

        System.out.println("stand-in serving " + stubs + " on 21, 80, 443");
        while (System.in.read() >= 0) {
            // runs until standard input closes
        }
        System.exit(0);
    }

    /** The file stubs/www/HOST/PATH, or 404. */
    static void serve(File www, HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        File file = new File(new File(www, host), exchange.getRequestURI().normalize().getPath());
        if (host.isEmpty() || host.contains("/") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (file.getName().endsWith(".mp4")) {
            type = "video/mp4";
        } else if (type == null || type.startsWith("text/")) {
            type = (type == null ? "text/plain" : type) + "; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(200, head ? -1 : file.length());
        if (!head) {
            try (OutputStream out = exchange.getResponseBody(); InputStream in = new FileInputStream(file)) {
                in.transferTo(out);
            }
        }
        exchange.close();
    }

    /** A TLS context with the self-signed key in keystore, made first (for every host in the hosts file) if it is missing. */
    static SSLContext sslContext(File keystore, File hosts) throws Exception {
        if (!keystore.isFile()) {
            List<String> san = new ArrayList<>();
            san.add("ip:127.0.0.1");
            for (String line : Files.readAllLines(hosts.toPath())) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 1 && !line.startsWith("#")) {
                    san.add("dns:" + fields[1]);
                }
            }
            keystore.getParentFile().mkdirs();
            File made = new File(keystore.getPath() + ".new");
            made.delete();
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-keystore", made.getPath(), "-storetype", "PKCS12", "-storepass", new String(STOREPASS),
                    "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stand-in", "-ext", "SAN=" + String.join(",", san)).inheritIO().start();
            if (keytool.waitFor() != 0 || !made.renameTo(keystore)) {
                throw new IOException("keytool could not make " + keystore);
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, STOREPASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STOREPASS);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }
}
