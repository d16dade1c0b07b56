/*
 * Wraps the xUtils x.http() client. setURL creates fresh RequestParams and a parameter map, the
 * putParams and setter methods fill them, and request or download sends them after a connectivity
 * check. Every xUtils callback is forwarded to an OnCallback, and on finish each send path
 * re-enables the optional trigger view, dismisses the shared loading dialog and resets the logged
 * link. setURL must run before any parameter, send or logging call.
 */
package com.quarevex.util.network;

import android.content.Context;
import android.view.View;

import com.quarevex.R;
import com.quarevex.util.MessageUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络通信辅助工具类
 *
 */
public class NetworkRequestUtil {
	/** 打印信息的tag */
	public static final String TAG = "NetworkRequestUtil";
	/** get请求方式 **/
	public static final int GET = 1;
	/** post请求方式 **/
	public static final int POST = 2;
	/** delete请求方式 **/
	public static final int DELETE = 3;

	/**
	 * 上下文
	 */
	public Context mContext = null;
	/** 取消请求的对象 **/
	public Callback.Cancelable cancelable = null;
	/** 请求的数据 **/
	public RequestParams requestParams = null;
	/** 网络加载中的进度条 **/
	public LoadingDialog loadingDialog = null;
	/** 是否有网络 **/
	public boolean isNetWork = false;

	/**
	 * Insertion-ordered copy of the added parameters, kept only to build the logged link; replaced
	 * by each setURL.
	 */
	public Map<String, Object> paramsMap;

	/**
	 * Log text: the URL plus "?" after setURL, with parameters appended by printRequestLink, and
	 * reset to empty when a call finishes.
	 */
	public String link = "";

	/**
	 * link as it stood before printRequestLink appended the parameters.
	 */
	public String oldLink = "";

	public NetworkRequestUtil(Context context) {
		this.mContext = context;
		this.loadingDialog = new LoadingDialog(mContext, R.style.loadingDialog);
	}

	/**
	 * 设置请求地址
	 */
	public void setURL(String url) {
		link = "";
		// Discards any previous RequestParams, so parameters from an earlier request are not
		// carried over.
		requestParams = new RequestParams(url);
		link = url + "?";
		paramsMap = new LinkedHashMap<>();
	}

	/**
	 * 添加参数
	 * 
	 * @param key
	 *            键值
	 * @param values
	 *            参数值
	 */
	public void putParams(String key, String values) {
		// Ignored before setURL; the value goes both into the sent body and into paramsMap for
		// logging.
		if (requestParams != null) {
			paramsMap.put(key, values);
			requestParams.addBodyParameter(key, values);
		}
	}

	/**
	 * 上传文件
	 */
	public void putParams(String key, File file) {
		if (requestParams != null) {
			paramsMap.put(key, file);
			// A file forces a multipart body for the whole request.
			requestParams.setMultipart(true);
			requestParams.addBodyParameter(key, file);
		}
	}

	/**
	 * 设置文件保存路径
	 */
	public void setSaveFilePath(String filePath) {
		if (requestParams != null) {
			requestParams.setSaveFilePath(filePath);
		}
	}

	/**
	 * 设置正文内容
	 */
	public void setBodyContent(String content) {
		if (requestParams != null) {
			requestParams.setBodyContent(content);
		}
	}

	/**
	 * 设置正文类型
	 */
	public void setAsJsonContent(boolean isJSON) {
		// No null check here, unlike the setters above, so setURL must come first.
		this.requestParams.setAsJsonContent(isJSON);
	}

	/**
	 * 发起请求
	 */
	public void request(final int requestType, final String info,
			final View eventView, boolean isShowDialog, final OnCallback onCallback) {
		// Without a connected network nothing is sent and only a toast is shown; no callback
		// fires.
		isNetWork = CheckNetWork.getNetWorkState(mContext);
		if (isNetWork) {
			if (eventView != null)
				eventView.setEnabled(false);
			if (isShowDialog)
				loadingDialog.show();
			printRequestLink(info);
			// The Cancelable is kept for cancelRequest; an unknown requestType gives a null
			// HttpMethod from getHttpMethod.
			cancelable = x.http().request(getHttpMethod(requestType),
					requestParams, new Callback.CommonCallback<String>() {
						@Override
						public void onError(Throwable arg0, boolean arg1) {
							arg0.printStackTrace();
							MessageUtil.log_i(TAG + info,
									"onError------>" + arg0.getMessage());
							// onCallback is used without a null check in this path, so it must not
							// be null.
							onCallback.onError(arg0, arg1);
						}

						@Override
						public void onFinished() {
							onCallback.onFinished();
							if (eventView != null)
								eventView.setEnabled(true);
							// The dialog is dismissed only if it is showing, which also covers
							// calls made with isShowDialog false.
							if (loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
							link = "";
						}

						@Override
						public void onCancelled(Callback.CancelledException arg0) {
							onCallback.onCancelled(arg0);
						}

						@Override
						public void onSuccess(String arg0) {
							MessageUtil.log_i(TAG + info, "onSuccess------>"
									+ arg0);
							MessageUtil.logger_json(TAG + 1 + info, arg0);

							onCallback.onSuccess(arg0);
						}
					});
			return;
		}
		MessageUtil.showToast(mContext, "当前没有可用的网络！");
	}

	/**
	 * 下载文件
	 */
	public void download(final String info, final View eventView,
			final boolean isShowDownLoad, final OnCallback onCallback) {
		isNetWork = CheckNetWork.getNetWorkState(mContext);
		if (isNetWork) {
			if (eventView != null)
				eventView.setEnabled(false);
			printRequestLink(info);
			// Always sent as GET, and the returned Cancelable is not stored, so cancelRequest does
			// not stop a download.
			x.http().get(requestParams, new Callback.ProgressCallback<File>() {

				@Override
				public void onSuccess(File arg0) {
					MessageUtil.log_i(TAG + "--" + info, "onSuccess------>"
							+ arg0);
					onCallback.onSuccess(arg0);
				}

				@Override
				public void onStarted() {

				}

				@Override
				public void onLoading(long arg0, long arg1, boolean arg2) {
					if (isShowDownLoad) {
						// The percentage is current times 100 divided by total in long arithmetic,
						// so 512 of 2048 bytes gives "25%"; multiplying first keeps the integer
						// division from giving 0.
						String str = arg1 * 100 / arg0 + "%";
						// Shown first: the hint view exists only once the dialog has been shown.
						if (!loadingDialog.isShowing())
							loadingDialog.show();
						loadingDialog.setLoadingHint(str);
					}
					if (onCallback != null)
						onCallback.onLoading(arg0, arg1, arg2);
				}

				@Override
				public void onWaiting() {

				}

				@Override
				public void onError(Throwable arg0, boolean arg1) {
					MessageUtil.log_i(TAG + "--" + info, "onError------>"
							+ arg0.getMessage());
					onCallback.onError(arg0, arg1);
				}

				@Override
				public void onFinished() {
					onCallback.onFinished();
					if (eventView != null)
						eventView.setEnabled(true);
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					// Clears the parameters held by requestParams after a download; paramsMap is
					// left as it was.
					requestParams.clearParams();
					link = "";
				}

				@Override
				public void onCancelled(Callback.CancelledException arg0) {
					onCallback.onCancelled(arg0);
				}
			});
			return;
		}
		MessageUtil.showToast(mContext, "当前没有可用的网络！");
	}

	/**
	 * 取消请求
	 */
	public void cancelRequest() {
		if (cancelable != null)
			cancelable.cancel();
	}

	/**
	 * 打印请求链接地址
	 */
	public void printRequestLink(String info) {
		String plainLink = link;
		oldLink = plainLink;
		// With URL U and parameters a=1 and b=2, link becomes U, "?", then each pair on its own
		// line, and plainLink becomes "U?a=1&b=2". The trailing "&" is cut off, or the "?" when
		// there are no parameters.
		for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
			link += "\n" + entry.getKey() + "=" + entry.getValue() + "&";
			plainLink += entry.getKey() + "=" + entry.getValue() + "&";
		}
		if (link.length() > 0)
			link = link.substring(0, link.length() - 1);
		if (plainLink.length() > 0)
			plainLink = plainLink.substring(0, plainLink.length() - 1);
		MessageUtil.log_i(TAG + "1" + info, "----请求链接：" + link);
		MessageUtil.log_i(TAG + "" + info, "----请求链接：" + plainLink);
	}

	/**
	 * 设置超时时间
	 * 
	 * @param timeout
	 *            毫秒
	 */
	public void setConnectTimeout(int timeout) {
		requestParams.setConnectTimeout(timeout);
	}

	/**
	 * 请求返回数据的回调
	 *
	 */
	public static abstract class OnCallback {
		/**
		 * Every method is an empty default, so callers override only what they need; request
		 * delivers onSuccess(String), and download delivers onSuccess(File) and onLoading.
		 */
		public void onSuccess(String result) {
		}

		public void onSuccess(File result) {
		}

		public void onLoading(long total, long current, boolean isDownloading) {
		}

		public void onError(Throwable ex, boolean isOnCallback) {
		}

		public void onCancelled(Callback.CancelledException cex) {
		}

		public void onFinished() {
		}
	}

	/**
	 * 获取请求的方式 get、delete等等
	 */
	public HttpMethod getHttpMethod(int requestMethod) {
		// Maps GET, POST and DELETE to the xUtils methods; any other value returns null.
		HttpMethod httpMethod = null;
		switch (requestMethod) {
		case GET:
			httpMethod = HttpMethod.GET;
			break;
		case POST:
			httpMethod = HttpMethod.POST;
			break;
		case DELETE:
			httpMethod = HttpMethod.DELETE;
			break;
		default:
			break;
		}
		return httpMethod;
	}
}
