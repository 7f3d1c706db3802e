/*
 * Looks up backend postback records that match the stored advertising id, this package name and
 * offer type 0. sendPostback builds a JSON filter, sends it as an HTTPS GET with an application-id
 * header read from preferences, and reads the body through readStream. It then inspects the
 * "results" array, and when exactly one record for this app comes back, its objectId is saved to
 * preferences. The call blocks on the network, so Android requires it to run off the main thread.
 * md5 is an independent static helper.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the postback record of the stored advertising id on the backend.
 */
public final class PostbackClient 
{
    public final Context context;
    public final SharedPreferences prefs;

    public PostbackClient(Context context) 
    {
        this.context = context;
        // Uses the default shared preferences, which hold the adId, the header value and the saved
        // objectId.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Performs the postback GET. Returns {@code true} when no advertising id is
     * stored or the backend has no matching record, {@code false} otherwise or on error.
     */
    public final boolean sendPostback(String packageName) 
    {
        try
        {
            JSONObject object = new JSONObject();
            String ourHash = prefs.getString("adId", "NA");
            // "NA" is the default when no adId is stored, so that case returns before any network
            // work.
            if (ourHash.equals("NA"))
            {
                return true;
            }

            object.put("adid", ourHash);
            object.put("packagename", packageName);
            object.put("offertype", 0);

            // URL-encoding keeps the braces and quotes of a filter such as
            // {"adid":"x","packagename":"p","offertype":0} intact inside the query string.
            URL url = new URL("https://server.example/parse/classes/postback?where="
					+ URLEncoder.encode(object.toString(), "UTF-8"));

            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
            // A connect or read that exceeds 30 seconds throws, and the outer catch turns that
            // into false.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.setRequestProperty("X-Parse-Application-Id",
									prefs.getString("real_", "NA"));
            // For an HTTP error status, getInputStream throws, so an error response also ends in
            // the outer catch and returns false.
            String response = readStream(conn.getInputStream());
            try
            {
                JSONObject res = new JSONObject(response);
                // A body without a "results" array throws here, and the inner catch returns false.
                JSONArray jsonArray = new JSONArray(res.getJSONArray("results").toString());
                if (jsonArray.length() > 0)
                {
                    try
                    {
                        // Store the objectId when the lookup is for this app and yields a single record.
                        if (packageName.equalsIgnoreCase(context.getPackageName())
                            && jsonArray.length() == 1)
                        {
                            // A lookup for another package, or one that finds several records,
                            // returns false without storing anything.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            // commit writes synchronously, so the objectId is already persisted
                            // when this method returns.
                            prefs.edit().putString("objectId", jsonObject.getString("objectId")).commit();
                            return false;
                        }
                    }
                    catch (JSONException e)
                    {	
                        e.printStackTrace();
                        return false;
                    }
                    return false;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
            // Reached only when the backend answered with an empty results array.
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the stream line by line and joins the lines without separators, so the line breaks in
     * the body are lost. It decodes with the platform default charset. On an IOException it
     * returns whatever was read so far, and closing the reader in finally also closes the stream.
     */
    public static String readStream(InputStream is) 
    {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try
        {
            r = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = r.readLine()) != null)
            {
                sb.append(line);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (r != null)
                {
                    r.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /** Returns the MD5 hash of {@code s} as 32 lowercase hex digits, or null on failure. */
    public static String md5(String s) 
    {
        String hash = null;
        try
        {
            // getBytes uses the platform default charset, so a non-ASCII input can hash
            // differently on different devices.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            // Signum 1 keeps the number positive, but toString(16) drops leading zeros. For
            // example, a digest starting with byte 0x0a gives 31 digits, and the loop restores the
            // missing "0".
            hash = new BigInteger(1, digest).toString(16);
            while (hash.length() < 32)
            {
                hash = "0" + hash;
            }
            return hash;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // If the failure happens before hash is assigned, this returns null.
            return hash;
        }
    }
}
