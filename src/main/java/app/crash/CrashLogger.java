/*
 * Writes a throwable's stack trace, or any list of strings, to a log file under logDir as one line
 * that starts with the header. logException turns the trace into text and passes it to writeLines.
 * Both methods are static synchronized, so lines from concurrent callers never interleave.
 * logFileName and header must be set first, or nothing is written. The file is kept to about 50 KB
 * by starting it over when a line would push it past that size.
 */
package app.crash;

import app.util2.StringUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class CrashLogger {



    //设置文件存放路径
    public static String logDir = "";
    /**
     * Name of the log file inside logDir; while it is empty, writeLines writes nothing.
     */
    public static String logFileName = "";
    /**
     * Text that starts every line; while it is empty, writeLines writes nothing.
     */
    public static String header = "";


    /**
     * A null throwable still writes a record, with an empty string as its content.
     */
    public static synchronized void logException(final Throwable throwable) {
        ArrayList<String> temp = new ArrayList<>();
        String content = "";
        if (throwable != null){
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            content = stringWriter.toString();
        }
        temp.add(content);
        writeLines(temp);
    }

    public static synchronized void writeLines(List<String>  lines) {
        // Both checks come before any file work, so an unconfigured logger costs no I/O and
        // creates no directories.
        if(StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(header)){
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(header);
        for (String s : lines) {
            // Each entry is preceded by ", ", so header "H" with lines [a, b] becomes "H, a, b\n".
            sb.append(", " + s);
        }
        sb.append("\n");
        // Any failure, including one from mkdirs or createNewFile, drops the record without
        // telling the caller.
        try{
            FileWriter fileWriter = null;
            File appDir = new File(logDir);
            if(!appDir.exists()){
                appDir.mkdirs();
            }

            File logFile = new File(logDir, logFileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // The limit is 51200; the new line's size is counted in chars. A 51000-byte file plus
            // a 300-char line gives 51300, which is over the limit, so the file is reopened
            // without append and holds only this line.
            if(logFile.length() + sb.length() <= 1024*50){
                //表示文件大小合适，继续写追加
                fileWriter = new FileWriter(logFile, true);
            }else {
                // 表示文件过大，进行清理覆盖写入
                fileWriter = new FileWriter(logFile);
            }
            fileWriter.write(sb.toString());
            fileWriter.flush();
            fileWriter.close();
        }catch (Exception e){
            // 写入失败时忽略
        }
    }
}
