/*
 * Sends and fetches JSON over HTTPS for the app. It converts currency amounts to INR, turns
 * coordinates into a postal address through the platform Geocoder, requests a number location with
 * a derived token header, and posts analytics, purchase and install rows to the backend's class
 * endpoints. Instance methods read identifiers such as adId, countrycode, playreferrer, objectId,
 * the real_ application id and the request key from the default SharedPreferences held by the
 * instance. sendInstallPostback stores the objectId that the other requests send.
 * sendPurchaseDetails and sendSubscriptionDetails call convertToInr and fetchInAppClicks before
 * posting, so one call can make three or four round trips. Every network method blocks its thread,
 * prints and swallows exceptions, and reports failure as null or by sending nothing.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public final class NumberLocatorApi {
    /**
     * Used only for getPackageName, which fills the src, packagename and source fields of request
     * bodies.
     */
    public final Context context;
    /**
     * Default SharedPreferences of the context. Each method reads its keys at call time, so values
     * written elsewhere between calls are picked up by the next request.
     */
    public final SharedPreferences prefs;

    public NumberLocatorApi(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Asks the conversion endpoint to convert one unit of from into to, and returns the reply's
     * info.rate and info.timestamp. For example, a reply whose info block holds rate 0.5 and
     * timestamp 1000 yields a TimedValue with value 0.5 and timestamp 1000. An empty object,
     * unparsable text or a network error all give null.
     */
    public static TimedValue fetchExchangeRate(String from, String to) {
        TimedValue rate = null;
        try {
            // The codes are concatenated without URL encoding, so they must be plain currency
            // codes such as USD or EUR.
            String url = "https://data.fixer.io/api/convert?access_key=YOUR_FIXER_ACCESS_KEY&from=" + from
                    + "&to=" + to + "&amount=1";
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            // A server slower than 30 seconds makes getInputStream throw, and the catch turns that
            // into null. An HTTP error status makes getInputStream throw as well.
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            String response = readStream(connection.getInputStream());
            if (response != null) {
                JSONObject json = new JSONObject(response);
                // An empty JSON object is treated the same as no answer and falls through to null.
                if (json.length() > 0) {
                    // If query or info is missing, as in an error reply, the catch returns null.
                    rate = new TimedValue();
                    // The query block must be present; its values are not used.
                    json.getJSONObject("query").getString("from");
                    json.getJSONObject("query").getString("to");
                    json.getJSONObject("query").getInt("amount");
                    // getLong and getDouble throw if info or its fields are missing, so a partly
                    // filled TimedValue is never returned.
                    rate.timestamp = json.getJSONObject("info").getLong("timestamp");
                    rate.value = json.getJSONObject("info").getDouble("rate");
                    return rate;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Returns the converted amount and the rate, or null on failure. */
    public static double[] convertToInr(String from, double amount) {
        // The amount is appended with Double's string form: 12.5 becomes "12.5", and very large or
        // very small values take exponent form such as "1.0E7".
        try {
            String url = "https://data.fixer.io/api/convert?access_key=YOUR_FIXER_ACCESS_KEY&from=" + from
                    + "&to=INR&amount=" + amount;
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            String response = readStream(connection.getInputStream());
            if (response != null) {
                JSONObject json = new JSONObject(response);
                if (json.length() > 0) {
                    // Index 0 is the top-level result and index 1 is info.rate. For example, 10
                    // USD at rate 80 gives {800.0, 80.0}. Callers index the array directly, so a
                    // null return shows up in them as a NullPointerException that their own catch
                    // blocks absorb.
                    return new double[]{json.getDouble("result"), json.getJSONObject("info").getDouble("rate")};
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses both coordinate strings, asks the Geocoder for at most one match, and copies that
     * match into an AddressInfo, using an empty string for each absent field it checks. A
     * non-numeric coordinate throws inside the first try and is treated like no match. Both cases
     * return null.
     */
    public static AddressInfo reverseGeocode(Context context, String latitude, String longitude) {
        Geocoder geocoder = new Geocoder(context);
        AddressInfo info = null;
        List<Address> addresses;
        try {
            // maxResults is 1, so only the first address is ever read below.
            addresses = geocoder.getFromLocation(Double.valueOf(latitude).doubleValue(),
                    Double.valueOf(longitude).doubleValue(), 1);
        } catch (Exception e) {
            e.printStackTrace();
            addresses = null;
        }

        try {
            if (addresses != null && addresses.size() > 0) {
                info = new AddressInfo();
                // getAddressLine(0) gives the formatted first line; a null result is stored as an
                // empty string so callers can concatenate fields without null checks.
                if (addresses.get(0).getAddressLine(0) == null) {
                    info.line1 = "";
                } else {
                    try {
                        info.line1 = addresses.get(0).getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Country name becomes line2, locality becomes city and admin area becomes state,
                // in that order.
                if (addresses.get(0).getCountryName() != null) {
                    try {
                        info.line2 = addresses.get(0).getCountryName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    info.line2 = "";
                }

                if (addresses.get(0).getLocality() != null) {
                    try {
                        info.city = addresses.get(0).getLocality();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    info.city = "";
                }

                if (addresses.get(0).getAdminArea() != null) {
                    try {
                        info.state = addresses.get(0).getAdminArea();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    info.state = "";
                }

                if (addresses.get(0).getSubAdminArea() != null) {
                    try {
                        addresses.get(0).getSubAdminArea();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A missing postal code becomes an empty string like the other fields.
                if (addresses.get(0).getPostalCode() != null) {
                    info.zip = addresses.get(0).getPostalCode();
                } else {
                    info.zip = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If something throws after info is created, the partly filled object is returned.
            // Fields not reached keep whatever AddressInfo initialises them to.
            return info;
        }

        return info;
    }

    /**
     * Reads the stream line by line and joins the lines with their terminators dropped. For
     * example, "a\nb" becomes "ab", which keeps JSON valid but merges multi-line text. It never
     * returns null: on a read error it returns whatever was read before the failure, possibly
     * nothing.
     */
    public static String readStream(InputStream stream) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            // Decodes with the default charset. A null stream makes the InputStreamReader
            // constructor throw NullPointerException, which is not caught here and reaches the
            // caller.
            reader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the wrapped stream, so a caller's later close
                    // of the same stream is a second close.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * Queries the mobilereal class with a JSON where filter and returns the colors string of the
     * first matching row. It returns null when there is no row, when colors is absent, or when the
     * request fails.
     */
    public final String fetchAppColors() {
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject query = new JSONObject();
            query.put("offername", "AppConditions");
            query.put("offertype", 10.1);
            query.put("page", 1);
            query.put("version", "1.9");
            query.put("newenable", true);
            // The filter object is URL-encoded into the query string, so its braces and quotes
            // travel as percent escapes, for example { as %7B and a quote as %22.
            String url = "https://backend.example/parse/classes/mobilereal?where="
                    + URLEncoder.encode(query.toString(), "UTF-8");
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            // Application id header taken from the real_ key; "NA" is sent when the key is absent.
            connection.setRequestProperty("X-Parse-Application-Id", this.prefs.getString("real_", "NA"));
            stream = connection.getInputStream();
            String response = readStream(stream);
            try {
                new RemoteConfig();
                JSONObject json = new JSONObject(response);
                // getJSONArray throws when the reply has no results key, and the inner catch turns
                // that into null.
                JSONArray results = new JSONArray(json.getJSONArray("results").toString());
                if (results.length() <= 0) {
                    return null;
                }
                // Only the first row is used; getString throws if that row lacks colors, which
                // also yields null.
                return results.getJSONObject(0).getString("colors");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs on every exit, including the early returns inside the inner
            // try, so the stream is closed and the connection released each time.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deserialises the JSON cached under appconditions with Gson, using the type from
     * AppConditionsTypeToken. It returns null when the key is missing, when it holds "NA" in any
     * letter case, or when parsing throws.
     */
    public final RemoteConfig getCachedAppConditions() {
        if (!prefs.getString("appconditions", "NA").equalsIgnoreCase("NA")) {
            try {
                String json = prefs.getString("appconditions", null);
                Type type = new AppConditionsTypeToken().getType();
                if (json != null) {
                    // fromJson with a Type is generic, so a token whose type is not RemoteConfig
                    // would fail at this return with a ClassCastException, which the catch
                    // absorbs.
                    return new Gson().fromJson(json, type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts a numberlocator request for numberCode and returns the raw reply body. It returns null
     * if anything fails before that body is read, including an HTTP error status, which makes
     * getInputStream throw.
     */
    public final String requestNumberLocation(String adId, String numberCode) {
        SharedPreferences prefs = this.prefs;
        String result = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("src", this.context.getPackageName());
            body.put("adid", adId);
            // apikey comes from the request key. The same key also prefixes the token input below,
            // so body and token always use the same value.
            body.put("apikey", prefs.getString("request", "NA"));
            body.put("version", "1.0");
            body.put("apiname", "numberlocator");
            body.put("num_code", numberCode);
            connection = (HttpsURLConnection) new URL("https://gateway.example/numberloc").openConnection();
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            // With adId "ab" and no stored objectId, rawId is "abNA", and the Base64 step below
            // turns it into "YWJOQQ==".
            String rawId = adId + prefs.getString("objectId", "NA");
            int mode = AppState.mode;
            String encodedId = null;
            try {
                // NO_WRAP keeps line breaks out of the concatenation and the hash.
                encodedId = Base64.encodeToString(rawId.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (Exception e) {
            }
            String encodedKey;
            // A failed encoding at either step leaves token null. The header is then omitted, but
            // the request is still sent.
            if (encodedId != null) {
                String combined = prefs.getString("request", "NA") + encodedId;
                try {
                    encodedKey = Base64.encodeToString(combined.getBytes("UTF-8"), Base64.NO_WRAP);
                } catch (Exception e) {
                    encodedKey = null;
                }
            } else {
                encodedKey = null;
            }
            // Request token is derived from the encoded key and the request body.
            String token;
            if (encodedKey != null) {
                // The hash covers body.toString(), and the same string is written at the end. The
                // body must not be changed between here and the write, or the token no longer
                // matches what the server receives.
                token = PostbackClient.md5(encodedKey + body.toString());
            } else {
                token = null;
            }
            if (token != null) {
                connection.setRequestProperty("token", token);
            }
            // Method and output flags must be set before getOutputStream opens the connection.
            // Setting them afterwards throws IllegalStateException.
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            // writeBytes keeps only the low eight bits of each char, so the bytes sent match the
            // hashed text only when the body is ASCII.
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            // The status is not inspected. For error statuses, getInputStream throws next, and
            // result stays null.
            connection.getResponseCode();
            stream = connection.getInputStream();
            result = readStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /** Returns click count, app launches, install date and referrer, or null. */
    public final String[] fetchInAppClicks(String productId) {
        // Posts a getinappclicks query to the InAppDetails gateway and turns the reply's four
        // fields into strings.
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("src", this.context.getPackageName());
            // This request authenticates with the inappclicks_ key, not the request key used for
            // number lookups.
            body.put("apikey", prefs.getString("inappclicks_", "NA"));
            body.put("version", "1.0");
            body.put("apiname", "inappdetails");
            body.put("apireq", "getinappclicks");
            // With a null productId the productid key is left out, so the query is not tied to one
            // product.
            if (productId != null) {
                body.put("productid", productId);
            }
            // objectid is "NA" until sendInstallPostback has stored one from a postback reply.
            body.put("objectid", prefs.getString("objectId", "NA"));
            connection = (HttpsURLConnection) new URL("https://gateway.example/InAppDetails").openConnection();
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            String response = readStream(stream);
            // An empty body returns null. A body missing any of the four keys throws in getInt or
            // getString below, and the catch returns null.
            if (response == null || response.length() <= 0) {
                return null;
            }
            String[] details = new String[4];
            JSONObject json = new JSONObject(response);
            int clickCount = json.getInt("clickcount");
            int appLaunches = json.getInt("applaunches");
            String installedOn = json.getString("installedon");
            String referrer = json.getString("referrer");
            // The counts are turned into decimal strings, so clickcount 7 becomes "7". installedon
            // and referrer stay as the server sent them.
            details[0] = "" + clickCount;
            details[1] = "" + appLaunches;
            details[2] = installedOn;
            details[3] = referrer;
            return details;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts one AppFlow row recording a button press on a screen, with the time, identifiers and
     * fixed app version values. The reply is read and discarded.
     */
    public final void logAppFlow(long time, String activityName, String buttonName, String buttonCode) {
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            // The version code goes out as the string "186" here, while other methods send the
            // number 186.
            String versionCode = String.valueOf(186);
            JSONObject body = new JSONObject();
            body.put("activityname", activityName);
            body.put("button_name", buttonName);
            body.put("time", time);
            body.put("packagename", this.context.getPackageName());
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("country", prefs.getString("countrycode", "NA"));
            body.put("appname", "Number Locator");
            body.put("appversion", "2.8.9");
            body.put("appversioncode", versionCode);
            body.put("button_cd", buttonCode);
            try {
                // Combines the button code with the country, so code b1 and country US give
                // "b1_US"; with no stored country it becomes "b1_NA".
                body.put("button_cd_cty", buttonCode + "_" + prefs.getString("countrycode", "NA"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/AppFlow")
                    .openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            // The reply is read only so it is consumed before the stream is closed; its content is
            // not used.
            readStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same request shape as logAppFlow without the button fields, posted to the AppLaunch class.
     */
    public final void logAppLaunch(String activityName, long time) {
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            String versionCode = String.valueOf(186);
            JSONObject body = new JSONObject();
            body.put("activityname", activityName);
            body.put("time", time);
            body.put("packagename", this.context.getPackageName());
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("country", prefs.getString("countrycode", "NA"));
            body.put("appname", "Number Locator");
            body.put("appversion", "2.8.9");
            body.put("appversioncode", versionCode);
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/AppLaunch")
                    .openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            readStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void logInAppClick(String productId, String price, String currencyCode, String title, String type,
            int versionCode, String fromActivity) {
        // Posts a purchase-screen click to the inappclicks class with product details, identifiers
        // and the stored install referrer.
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("packagename", this.context.getPackageName());
            body.put("appname", "Number Locator");
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("productid", productId);
            body.put("country", prefs.getString("countrycode", "NA"));
            // Each optional field has its own try so one failed put cannot drop the others. A null
            // argument just leaves its key out, because put with a null value removes the mapping.
            try {
                body.put("price", price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("pricecurrencycode", currencyCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("title", title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("type", type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("appversioncode", versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("fromactivity", fromActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("referrer", prefs.getString("playreferrer", "NA"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/inappclicks")
                    .openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            String response = readStream(stream);
            try {
                // The reply is parsed only so that a non-JSON reply is printed to the log; nothing
                // from it is kept.
                new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void logTrialClick(String productId, String price, String currencyCode, String title, String type,
            int versionCode, String trial, String billingPeriod, double afterTrialAmount, String fromActivity) {
        // Like logInAppClick but also sends the trial description, billing period and post-trial
        // amount, to the same inappclicks class.
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("packagename", this.context.getPackageName());
            body.put("appname", "Number Locator");
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("productid", productId);
            body.put("country", prefs.getString("countrycode", "NA"));
            try {
                body.put("price", price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("pricecurrencycode", currencyCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("title", title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("type", type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("appversioncode", versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The keys trail and aftertrailamount are sent with these exact spellings, and the
                // server's columns must match them.
                body.put("trail", trial);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("billingperiod", billingPeriod);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // put with a double throws for NaN or infinity, so such an amount leaves out only
                // this key.
                body.put("aftertrailamount", afterTrialAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("fromactivity", fromActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("referrer", prefs.getString("playreferrer", "NA"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/inappclicks")
                    .openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            String response = readStream(stream);
            try {
                new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void sendPurchaseDetails(String productId, String price, String currencyCode, String title,
            double amount, String orderId, String purchaseToken, int versionCode, long purchaseTime,
            int purchaseState, String type, String fromActivity) {
        // Posts a completed purchase to the inappdetails class. Before posting it adds the INR
        // value and the click statistics, each from its own extra request.
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("packagename", this.context.getPackageName());
            body.put("appname", "Number Locator");
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("productid", productId);
            body.put("country", prefs.getString("countrycode", "NA"));
            try {
                body.put("price", price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("pricecurrencycode", currencyCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("title", title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("orderid", orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // With currencyCode USD and amount 10 at rate 80, this adds finalamount 800.0 and
                // rate 80.0. If the conversion returns null, indexing throws and both keys are
                // left out, but the rest is still posted.
                double[] converted = convertToInr(currencyCode, amount);
                body.put("finalamount", converted[0]);
                body.put("rate", converted[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // This blocking lookup runs before the purchase row is sent, so its latency adds
                // to the whole call.
                String[] clicks = fetchInAppClicks(productId);
                if (clicks != null) {
                    body.put("totalinappclicks", clicks[0]);
                    body.put("totalapplaunches", clicks[1]);
                    try {
                        JSONObject installedOn = new JSONObject();
                        // The installedon string is wrapped as a nested object with __type Date
                        // and the text under iso, the form in which the backend receives dates.
                        installedOn.put("__type", "Date");
                        installedOn.put("iso", clicks[2]);
                        body.put("installedon", installedOn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        body.put("installreferrer", clicks[3]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("purchasetoken", purchaseToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("purchasetime", purchaseTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("purchasestate", purchaseState);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("appversioncode", versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("type", type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("fromactivity", fromActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The post happens only after all enrichment steps, whether or not they added their
            // keys.
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/inappdetails")
                    .openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            String response = readStream(stream);
            try {
                new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void sendSubscriptionDetails(String productId, String price, String currencyCode, String title,
            String orderId, String type, int versionCode, String trial, String billingPeriod, double afterTrial,
            String purchaseToken, long purchaseTime, int purchaseState, String fromActivity) {
        // Posts a subscription purchase to the inappdetails class, converting both the price and
        // the post-trial amount to INR and adding the click statistics.
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("packagename", this.context.getPackageName());
            body.put("appname", "Number Locator");
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("productid", productId);
            body.put("country", prefs.getString("countrycode", "NA"));
            try {
                body.put("price", price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("pricecurrencycode", currencyCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("title", title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("orderid", orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The strings "0" and "0.0" skip conversion and send 0, while "0.00" still goes
                // through a conversion request. A price such as "1,99" makes Double.valueOf throw,
                // and a null price throws in equalsIgnoreCase. In both cases finalamount is left
                // out.
                if (!price.equalsIgnoreCase("0") && !price.equalsIgnoreCase("0.0")) {
                    body.put("finalamount", convertToInr(currencyCode, Double.valueOf(price).doubleValue())[0]);
                } else {
                    body.put("finalamount", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("type", type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("appversioncode", versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("trail", trial);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("billingperiod", billingPeriod);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // rate comes only from this conversion of the post-trial amount, not from the
                // price conversion above.
                double[] converted = convertToInr(currencyCode, afterTrial);
                body.put("aftertrailamount", converted[0]);
                body.put("rate", converted[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The unconverted amount is kept beside the converted one. For example, 5 EUR at
                // rate 90 gives aftertrail 5.0 and aftertrailamount 450.0.
                body.put("aftertrail", afterTrial);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("purchasetoken", purchaseToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("purchasetime", purchaseTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("purchasestate", purchaseState);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                body.put("fromactivity", fromActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // As in sendPurchaseDetails, the click lookup blocks before the post, here after
                // up to two conversion requests.
                String[] clicks = fetchInAppClicks(productId);
                if (clicks != null) {
                    body.put("totalinappclicks", clicks[0]);
                    body.put("totalapplaunches", clicks[1]);
                    try {
                        JSONObject installedOn = new JSONObject();
                        installedOn.put("__type", "Date");
                        installedOn.put("iso", clicks[2]);
                        body.put("installedon", installedOn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        body.put("installreferrer", clicks[3]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/inappdetails")
                    .openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            String response = readStream(stream);
            try {
                new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void sendInstallPostback() {
        // Creates the install postback row with the stored referrer data. It saves the objectId
        // that the backend returns, which requestNumberLocation and fetchInAppClicks later read.
        Context context = this.context;
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("source", context.getPackageName());
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("userobject", "NA");
            body.put("packagename", context.getPackageName());
            body.put("points", 0);
            body.put("offertype", 0);
            body.put("offername", "Number Locator");
            body.put("referrer", prefs.getString("playreferrer", "NA"));
            body.put("locreferrer", prefs.getString("utm_source", "NA"));
            body.put("locreferrerinfo", prefs.getString("utm_medium", "NA"));
            // Both timestamps default to 0 when the referrer details were never stored.
            body.put("refclicktimestamp", prefs.getLong("playrefclicktime", 0L));
            body.put("installbegintimestamp", prefs.getLong("playrefinstalltime", 0L));
            body.put("country", prefs.getString("countrycode", "NA"));
            try {
                body.put("versioncode", 186);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/postback")
                    .openConnection();
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            String response = readStream(stream);
            try {
                JSONObject json = new JSONObject(response);
                // objectId is stored only when the reply parses and contains it; otherwise the
                // earlier stored value, if any, stays.
                prefs.edit().putString("objectId", json.getString("objectId")).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // sent becomes true whenever a reply body was read, even if objectId could not be
            // extracted. It stays unset when the request throws, including on an HTTP error
            // status.
            prefs.edit().putBoolean("sent", true).commit();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void logCustomEvent(String productId, String basePlanId, String offerId, String userCountry,
            String currency, double value, String eventName, String purchaseToken, String orderId,
            String billingPeriod, String proxyType, double proxyPercent, double subscriptionPrice) {
        // Posts a named purchase or subscription event to the customevents class with pricing
        // details and, when possible, the value in INR.
        SharedPreferences prefs = this.prefs;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("productid", productId);
            body.put("base_plan_id", basePlanId);
            body.put("offer_id", offerId);
            body.put("user_country", userCountry);
            body.put("currency", currency);
            body.put("packageName", this.context.getPackageName());
            body.put("value", value);
            body.put("eventName", eventName);
            body.put("adid", prefs.getString("adId", "NA"));
            body.put("referrer", prefs.getString("playreferrer", "NA"));
            body.put("purchasetoken", purchaseToken);
            body.put("orderid", orderId);
            // The version code is sent as the number 186 here, not as a string.
            body.put("appversioncode", 186);
            body.put("billingperiod", billingPeriod);
            body.put("proxy_type", proxyType);
            body.put("proxy_percent", proxyPercent);
            body.put("subscription_price", subscriptionPrice);
            // INR in any letter case sends value as valueINR with rate 1 and makes no conversion
            // request; other currencies are converted. A null currency throws here, and the outer
            // catch drops the whole event.
            if (currency.equalsIgnoreCase("INR")) {
                if (currency.equalsIgnoreCase("INR")) {
                    try {
                        body.put("valueINR", value);
                        body.put("rate", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // With currency USD and value 10 at rate 80, this adds valueINR 800.0 and rate
                    // 80.0. A failed conversion leaves both out, and the event is still posted.
                    double[] converted = convertToInr(currency, value);
                    body.put("valueINR", converted[0]);
                    body.put("rate", converted[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            connection = (HttpsURLConnection) new URL("https://backend.example/parse/classes/customevents")
                    .openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            stream = connection.getInputStream();
            // Reading and parsing sit in their own try, so a non-JSON reply is only logged.
            try {
                String response = readStream(stream);
                new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void updatePostback(String objectId) {
        // Updates an existing postback row, addressed by objectId, with the current referrer
        // fields, using PUT instead of creating a new row.
        SharedPreferences prefs = this.prefs;
        try {
            JSONObject body = new JSONObject();
            body.put("referrer", prefs.getString("playreferrer", "NA"));
            body.put("locreferrer", prefs.getString("utm_source", "NA"));
            body.put("locreferrerinfo", prefs.getString("utm_medium", "NA"));
            body.put("refclicktimestamp", prefs.getLong("playrefclicktime", 0L));
            body.put("installbegintimestamp", prefs.getLong("playrefinstalltime", 0L));
            // objectId is appended unencoded; a null argument produces the path segment "null".
            String url = "https://backend.example/parse/classes/postback/" + objectId;
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("PUT");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            // The reply is read and discarded; a failed update is only printed.
            readStream(connection.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets newversioncode to 186 on the postback row named by objectId, leaving its other columns
     * as they are.
     */
    public final void updatePostbackVersion(String objectId) {
        try {
            JSONObject body = new JSONObject();
            body.put("newversioncode", 186);
            String url = "https://backend.example/parse/classes/postback/" + objectId;
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);
            connection.setRequestMethod("PUT");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("X-Parse-Application-Id", this.prefs.getString("real_", "NA"));
            connection.setRequestProperty("Content-Type", "application/json");
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body.toString());
            output.flush();
            output.close();
            connection.connect();
            connection.getResponseCode();
            readStream(connection.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
