/*
 * Background thread that rereads conf/Petroleum.properties in an endless loop and passes the
 * file's text to Contanst.changeConfig.
 */
package vn.melbero.main;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.concurrent.TimeUnit;

public class ContanstUpdate extends Thread{
	
	public void run(){
		while(true) {
			try {
				try (BufferedReader br = new BufferedReader(new FileReader("conf/Petroleum.properties"))) {
					StringBuilder sb = new StringBuilder();
					String line;
					while ((line = br.readLine()) != null) {
						sb.append(line).append("\n");
					}
					// An empty file skips the update, so the previous configuration stays in
					// effect.
					if (sb.length() > 0) {
						// Removes the newline appended after the last line.
						sb.deleteCharAt(sb.length() - 1);
						Contanst.changeConfig(sb.toString());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reload the configuration every 10 minutes, also after a failed read
				TimeUnit.MINUTES.sleep(10);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

}
