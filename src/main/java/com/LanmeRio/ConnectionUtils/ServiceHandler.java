package com.LanmeRio.ConnectionUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 
 *         ServiceHandler Class  dont use for UI changes purpose. it returns response of the server in string.
 */

public class ServiceHandler {
	/**
	 * Request method codes for makeServiceCall.
	 */
	public final static int GET = 1;
	public final static int POST = 2;

	private Context mContext;

	public ServiceHandler(Context context){
		this.mContext = context;
	}

	/**
	 * makes the request only when a network connection is available.
	 * @param url
	 * @param method
	 * @return appropriate response from server.
	 */
	public String makeServiceCall(String url, int method) {
		if(isOnline()){
			return makeServiceCall(url, method, null);
		}
		else{
			// The "!Error!" marker is what RequestHandler uses to route this to onResponseError.
			return "Network Connection "+"!Error!";
		}

	}

	/*
	 * this method used to get or post request depends upon method parameter.
	 */
	public String makeServiceCall(String url, int method,
			List<NameValuePair> params) {
		String response = null;
		String error = "I/O "+"!Error! Check your Internet connection";
		// http client
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = null;
			HttpParams httpparams = httpClient.getParams();
			// Allows 5000 ms for connecting and 5000 ms for waiting on data.
			HttpConnectionParams.setConnectionTimeout(httpparams, 5000);
			HttpConnectionParams.setSoTimeout(httpparams, 5000);
			httpClient.setParams(httpparams);

			// Checking http request method type
			if (method == POST) {
				HttpPost httpPost = new HttpPost(url);
				// This header is sent only on POST.
				httpPost.setHeader("Pkg-Name", "com.LanmeRio.AlQuranM");
				// adding post params
				if (params != null) {
					// Uses the entity's default charset, while the GET path names UTF-8.
					httpPost.setEntity(new UrlEncodedFormEntity(params));
				}

				httpResponse = httpClient.execute(httpPost);

			} else if (method == GET) {
				// appending params to url
				if (params != null) {
					// Params a=1 and b=x y append as "?a=1&b=x+y". The url must not already carry
					// a query string.
					String paramString = URLEncodedUtils
							.format(params, "utf-8");
					url += "?" + paramString;
				}
				HttpGet httpGet = new HttpGet(url);

				httpResponse = httpClient.execute(httpGet);

			}
			// The body is read before the finally block shuts the connection manager down.
			response = EntityUtils.toString(httpResponse.getEntity());

		} catch (UnsupportedEncodingException e) {
			return "unsuporrtedEncoding "+"!Error! "+ e.toString();
		} catch (ClientProtocolException e) {
			return "ClientProtocol " + "!Error! "+e.toString();
		} catch (SocketTimeoutException e) {
			return "SocketTimeout " + "!Error! "+e.toString();
		} catch (IOException e) {
			// Other I/O failures end here, including connect timeouts.
			return  error;
		} finally {
			// Each call makes its own client, so this runs on every path, including the error
			// returns.
			httpClient.getConnectionManager().shutdown();
		}

		return response;

	}


	/**
	 * checking net works are connected if not this method will return false.
	 * @return
	 */
	public boolean isOnline() {
		ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		// No active network gives null, which is treated as offline.
		return info != null && info.isConnected();
	}
}
