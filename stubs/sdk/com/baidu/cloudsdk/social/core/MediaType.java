// Stand-in for the Baidu cloudsdk (no served package): the platforms one can sign in to and share on.
package com.baidu.cloudsdk.social.core;

public enum MediaType {
	BAIDU, SINAWEIBO, QQWEIBO, WEIXIN
}
