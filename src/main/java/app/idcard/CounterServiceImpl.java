/*
 * Maps the SdkCore service onto shared singletons: the count is read from StatsReporter's
 * totalValue and handed to its addTotal, and init prepares NoticeManager notices.
 */
package app.idcard;

import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ads.service.api.SdkCore;
import app.core.modules.StatsReporter;

@ServiceImpl
public class CounterServiceImpl implements SdkCore {
    @Override
    public int getCount() {
        return StatsReporter.getInstance().totalValue;
    }

    @Override
    public void setCount(int count) {
        // Passes the count to addTotal with null as the second argument; getCount later reads
        // totalValue, whatever addTotal made of it.
        StatsReporter.getInstance().addTotal(count, null);
    }

    @Override
    public void init(Context context) {
        // 初始化通知管理器
        NoticeManager notifier = NoticeManager.getInstance();
        // If getInstance returns null, init does nothing.
        if (notifier != null) {
            notifier.initNotice(context);
        }
    }
}
