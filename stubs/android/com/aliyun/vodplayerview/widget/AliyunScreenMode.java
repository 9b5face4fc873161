// Stands in for the Aliyun player UI com.aliyun.vodplayerview.widget.AliyunScreenMode: small or full screen.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
