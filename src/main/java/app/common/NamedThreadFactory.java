package app.common;

import android.util.Log;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义线程工厂类
 * 用于为线程池创建带有自定义名称的线程
 */
public class NamedThreadFactory implements ThreadFactory {

    // 线程计数器，保证每个线程名称唯一
    public final AtomicInteger counter = new AtomicInteger(1);

    // 线程名称前缀
    public final String namePrefix;

    /**
     * 构造函数
     * @param name 线程名称
     */
    public NamedThreadFactory(String name) {
        this.namePrefix = StringDecoder.decode(new byte[]{}, 111) + name + StringDecoder.decode(new byte[]{}, 108);
    }

    /**
     * 创建新线程并命名
     * @param r 可运行的任务
     * @return 创建的线程
     */
    @Override
    public Thread newThread(Runnable r) {
        String name = namePrefix + counter.getAndIncrement(); // 构造完整线程名
        Thread t = new Thread(null, r, name, 0); // 创建线程对象
        String msg = XorDecoder.decodeXor(new byte[]{}, 11) + t.getName(); // 日志信息
        Log.e(StringDecoder.decode(new byte[]{}, 5), msg); // 使用 Android Log 输出线程名称
        return t;
    }
}
