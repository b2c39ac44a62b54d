/*
 * Runs one HTTP request per RequestServer call on a new background thread through ServiceHandler.
 * It uses POST when parameters were supplied and GET otherwise, and can show a non-cancelable
 * progress dialog while the request runs. Results come back on the thread whose Handler was
 * created in the constructor. There the dialog is closed and the registered
 * OnserverResponseHandler receives either the error callback or the success callback.
 */
package com.LanmeRio.ConnectionUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import java.util.List;

import org.apache.http.NameValuePair;

public class RequestHandler {
	
	private Context mContext;
	private ServiceHandler httphandler;
	private Handler mHandler;
	private OnserverResponseHandler Reshandler;
	private boolean isProgressEnable = true;
	private ProgressDialog pb;
	private String prog_msg = "Please wait...";
	private Thread mThread;
	private List<NameValuePair> paramslist;
	private String mUrl;
	private String serverResponse;
	private static final String resError = "!Error!";
	
	
	public RequestHandler(Context context){
		mContext = context;
		httphandler = new ServiceHandler(mContext);
		// The no-argument Handler binds to the calling thread's Looper, so the constructor must
		// run on a thread that has a Looper, normally the UI thread, for the callbacks to reach
		// it.
		mHandler = new Handler();
	}

	
	public void setProgressMsg(String msg){
		prog_msg = msg;
	}
	
	public boolean isProgressEnable() {
		return isProgressEnable;
	}

	public void setProgressEnable(boolean isProgressEnable) {
		this.isProgressEnable = isProgressEnable;
	}

	public void setOnserverResponseHandler(OnserverResponseHandler responsehandler){
		this.Reshandler = responsehandler;
	}
	
	
	/**
	 * it is used when you want to send parameter to server.
	 * @param url
	 * @param params
	 */
	public void RequestServer(String url,List<NameValuePair> params){
		// Parameters reach the single-argument overload through this field, and that overload
		// takes them and then clears the field.
		paramslist = params;
		mUrl = url;
		RequestServer(mUrl);
	}
	
	
	
	/**
	 * it is used when you want to get data from server and not required any parameter.
	 * @param url
	 */
	public void RequestServer(String url){
		
		mUrl = url;
		final List<NameValuePair> params = paramslist;
		// Clearing the field means a later call made without parameters issues a GET instead of
		// reusing the previous POST parameters.
		paramslist = null;
		
		pb = null;
		if(isProgressEnable()){
			showProgressDialog();
		}
		// Each request keeps its own reference to its dialog, so a newer request that overwrites
		// pb cannot make this callback close the wrong dialog.
		final ProgressDialog dialog = pb;
		
		mThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				final String serverResponse;
				
				if(params == null){
					serverResponse = httphandler.makeServiceCall(url, ServiceHandler.GET);
				}
				else{	
					serverResponse = httphandler.makeServiceCall(url, ServiceHandler.POST,params);
				}
				
				// Any response containing the marker goes to onResponseError, including the
				// strings ServiceHandler builds for offline or failed requests; every other
				// response counts as success.
				if(serverResponse.contains(resError)){
					
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							cancelProgressDialog(dialog);
							if(Reshandler != null){
								Reshandler.onResponseError(serverResponse);
							}
						}
					});
				}
				else{
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							cancelProgressDialog(dialog);
							if(Reshandler != null){
								Reshandler.onResponseSuccess(serverResponse);
							}
						}
					});
				}
			
			}
		});
		
		mThread.start();
		
	}
	
	
	private void showProgressDialog(){
		pb = new ProgressDialog(mContext);
		pb.setCancelable(false);
		pb.setMessage(prog_msg);
		pb.setIndeterminate(true);
		pb.show();
	}
	
	
	private void cancelProgressDialog(ProgressDialog dialog){
		if(dialog != null){
			dialog.cancel();
			dialog.dismiss();
		}
	}
	
	
	public interface OnserverResponseHandler{
		
		void onResponseSuccess(String response);
		
		void onResponseError(String response);
	}


	
	
}
