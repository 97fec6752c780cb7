package app.ad.headline;

/** The CSJ message native ad: the same express native ad as {@link HeadlineMsgModel}, under the adapter's second name. */
public class OrderInfo extends HeadlineMsgModel {
}
