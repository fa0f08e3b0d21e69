/*
 * Runs the self-service cash-register payments: card and pre-auth orders finished on the terminal,
 * scan payments sent over HTTP to a JSON gateway, and the uploads, queries, reversals and refunds
 * that follow. Every call first finds the terminal by sn to build the termCode_ prefix; later
 * steps then find the original order by sn, mer_id and prefixed id, limited to the order
 * transaction types. Follow-up steps are inserted as new PosPayInfo rows that reuse the order's
 * outOrderId and payMode; only a trans_type 0 upload and a scan query rewrite the order row
 * itself. Gateway failures come back as status U rather than exceptions.
 */
package com.midelor.service;

import com.midelor.dao.PosPayInfoMapper;
import com.midelor.dao.PosTerminalInfoConfMapper;
import com.midelor.model.PosPayInfo;
import com.midelor.model.PosPayInfoExample;
import com.midelor.model.PosTerminalInfoConf;
import com.midelor.model.PosTerminalInfoConfExample;
import com.midelor.util.RetInfo;
import com.midelor.vo.BaseParam;
import com.midelor.vo.PayInfoUptVo;
import com.midelor.vo.PayInfoVo;
import com.tordenor.framework.core.net.HttpClientUtil;
import com.tordenor.framework.core.util.Config;
import com.tordenor.framework.core.util.DateOper;
import com.tordenor.framework.core.web.CodeConstants;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * 自助收银台支付处理：刷卡、预授权、扫码支付及其查询、撤销、退货。
 * 每笔交易一行 PosPayInfo，后续交易与原订单同一个 outOrderId（终端号_支付订单号）。
 */
@Service("mideLorSrv")
public class MideLorSrv {

	/** 订单（原交易）的交易类型 */
	private static final List<String> ORDER_TRANS_TYPES = Arrays.asList(CodeConstants.PAY_TRAN_TYPE_P[0], CodeConstants.PAY_TRAN_TYPE_A[0]);
	/** uptPayInfo 的 trans_type 1-5 对应的后续交易 */
	private static final String[][] FOLLOW_UP_TYPES = { CodeConstants.PAY_TRAN_TYPE_C, CodeConstants.PAY_TRAN_TYPE_T,
			CodeConstants.PAY_TRAN_TYPE_AC, CodeConstants.PAY_TRAN_TYPE_AE, CodeConstants.PAY_TRAN_TYPE_EC };

	@Resource
	private PosPayInfoMapper posPayInfoDao;
	@Resource
	private PosTerminalInfoConfMapper posTerminalInfoConfDao;
	@Resource
	private SeqGenSrv seqGenSrv;
	@Resource
	private PosInfoSrv posInfoSrv;

	private Log log = LogFactory.getLog(getClass());

	/**
	 * 刷卡支付、预授权下单：终端随后用收单 SDK 完成刷卡
	 */
	public RetInfo tlCardPay(PayInfoVo param) throws Exception {
		// Calling equals on the constant tolerates a null pay_mode; the TL_AUTH mode gives a
		// pre-auth order, and any other mode, null included, gives a payment.
		String transType = CodeConstants.PAY_MODOL_TL_AUTH[0].equals(param.getPay_mode()) ? CodeConstants.PAY_TRAN_TYPE_A[0]
				: CodeConstants.PAY_TRAN_TYPE_P[0];
		// No gateway call for card orders: the row stays in PAY_STATUS_I until the terminal
		// uploads a result through uptPayInfo.
		return newOrder(param, transType, false);
	}

	/**
	 * 扫码支付：下单后以付款码向扫码网关支付
	 */
	public RetInfo wxQrCodesPay(PayInfoVo param) throws Exception {
		return newOrder(param, CodeConstants.PAY_TRAN_TYPE_P[0], true);
	}

	private RetInfo newOrder(PayInfoVo param, String transType, boolean scan) throws Exception {
		String outOrderId = outOrderId(param);
		// An unknown sn is answered with 100701 before anything is read or written.
		if (outOrderId == null) {
			return ret(CodeConstants.SOLDEREL_CODE_100701, null);
		}
		// Any row with the same sn, mer_id and outOrderId counts, whatever its type or status, so
		// even a failed order blocks reuse of its pay order id.
		if (!posPayInfoDao.selectByExample(orderExample(param, outOrderId, null)).isEmpty()) {
			log.info("支付单已经存在 " + outOrderId);
			return ret(CodeConstants.SOLDEREL_CODE_100801, null);
		}
		// total_fee is parsed with Long.valueOf; null or non-numeric text throws
		// NumberFormatException out of this method.
		PosPayInfo order = record(param, outOrderId, param.getPay_mode(), transType, CodeConstants.PAY_STATUS_I[0], Long.valueOf(param.getTotal_fee()));
		order.setOrderName(param.getPay_order_name());
		order.setOrderDesc(param.getPay_order_desc());
		if (scan) {
			// The gateway's out_trade_no is this row's generated id, not outOrderId; query,
			// reverse and refund later send the same id.
			JSONObject answer = gateway("pay", order.getId(), "auth_code", param.getQr_codes(), "total_fee", param.getTotal_fee(), "body",
					param.getPay_order_name());
			order.setStatus(answer.getString("status"));
			order.setOutPayRetOrderId(answer.optString("transaction_id", null));
		}
		posPayInfoDao.insert(order);
		return ret(CodeConstants.PAY_STATUS_F[0].equals(order.getStatus()) ? CodeConstants.SOLDEREL_CODE_100112 : CodeConstants.SOLDEREL_CODE_000000, order);
	}

	/**
	 * 终端上送刷卡结果（0）或后续交易（1 撤销、2 退货、3 预授权撤销、4 预授权完成、5 预授权完成撤销）
	 */
	public RetInfo uptPayInfo(PayInfoUptVo param) throws Exception {
		// No pay mode filter; a missing terminal and a missing order both give 100805.
		PosPayInfo order = findOrder(param, param.getPay_order_id(), null);
		if (order == null) {
			return ret(CodeConstants.SOLDEREL_CODE_100805, null);
		}
		// Card result upload: the order row's status is overwritten with the sent value, and an
		// empty pay_sn keeps the stored reference.
		if ("0".equals(param.getTrans_type())) {
			order.setStatus(param.getStatus());
			if (StringUtils.isNotEmpty(param.getPay_sn())) {
				order.setOutPayRetOrderId(param.getPay_sn());
			}
			posPayInfoDao.updateByPrimaryKey(order);
			return ret(CodeConstants.SOLDEREL_CODE_000000, order);
		}
		long fee = order.getTotalFee();
		// Pre-auth completion may be partial: an order of 10000 with total_fee 8000 records 8000,
		// while 12000 is refused with 100808.
		if ("4".equals(param.getTrans_type())) {
			fee = Long.parseLong(param.getTotal_fee());
			if (fee > order.getTotalFee()) {
				return ret(CodeConstants.SOLDEREL_CODE_100808, order);
			}
		}
		// An empty status is recorded as success.
		String status = StringUtils.isEmpty(param.getStatus()) ? CodeConstants.PAY_STATUS_S[0] : param.getStatus();
		// Maps trans_type to FOLLOW_UP_TYPES by index: "3" gives index 2, PAY_TRAN_TYPE_AC[0].
		// Values outside 1-5 throw ArrayIndexOutOfBoundsException, and non-numeric ones throw
		// NumberFormatException, before any insert.
		PosPayInfo trans = record(param, order.getOutOrderId(), order.getPayMode(), FOLLOW_UP_TYPES[Integer.parseInt(param.getTrans_type()) - 1][0], status, fee);
		trans.setOutPayRetOrderId(param.getPay_sn());
		posPayInfoDao.insert(trans);
		return ret(CodeConstants.SOLDEREL_CODE_000000, trans);
	}

	/**
	 * 按支付订单号取刷卡（预授权）订单
	 */
	public RetInfo tlCardPayRefno(PayInfoVo param) throws Exception {
		PosPayInfo order = findOrder(param, param.getPay_order_id(),
				Arrays.asList(CodeConstants.PAY_MODOL_TL_CARD[0], CodeConstants.PAY_MODOL_TL_AUTH[0]));
		return order == null ? ret(CodeConstants.SOLDEREL_CODE_100805, null) : ret(CodeConstants.SOLDEREL_CODE_000000, order);
	}

	/**
	 * 支付查询：pay_mode 00 为全渠道；未终态的扫码订单向网关查询并更新
	 */
	public RetInfo wxQryPay(PayInfoVo param) throws Exception {
		// PAY_MODOL_00 turns the pay mode filter off; any other value must match the order's pay
		// mode exactly.
		PosPayInfo order = findOrder(param, param.getPay_order_id(),
				CodeConstants.PAY_MODOL_00[0].equals(param.getPay_mode()) ? null : Arrays.asList(param.getPay_mode()));
		if (order == null) {
			return ret(CodeConstants.SOLDEREL_CODE_100805, null);
		}
		if (isScan(order) && !CodeConstants.PAY_STATUS_S[0].equals(order.getStatus()) && !CodeConstants.PAY_STATUS_F[0].equals(order.getStatus())) {
			JSONObject answer = gateway("query", order.getId());
			order.setStatus(answer.getString("status"));
			order.setOutPayRetOrderId(answer.optString("transaction_id", order.getOutPayRetOrderId()));
			posPayInfoDao.updateByPrimaryKey(order);
		}
		return ret(CodeConstants.SOLDEREL_CODE_000000, order);
	}

	/**
	 * 撤销支付
	 */
	public RetInfo wxReversePay(PayInfoVo param) throws Exception {
		PosPayInfo order = findOrder(param, param.getPay_order_id(), null);
		if (order == null) {
			return ret(CodeConstants.SOLDEREL_CODE_100805, null);
		}
		// Card orders must be S with no successful reversal row; scan orders skip this check and
		// the gateway's answer decides.
		if (!isScan(order) && !paidAndNotReversed(param, order)) {
			return ret(CodeConstants.SOLDEREL_CODE_100806, null);
		}
		// Card reversals are recorded as S without any outside call.
		String status = isScan(order) ? gateway("reverse", order.getId()).getString("status") : CodeConstants.PAY_STATUS_S[0];
		PosPayInfo trans = record(param, order.getOutOrderId(), order.getPayMode(), CodeConstants.PAY_TRAN_TYPE_C[0], status, order.getTotalFee());
		trans.setOutPayRetOrderId(order.getOutPayRetOrderId());
		posPayInfoDao.insert(trans);
		// F or U gives 100112, but the reversal row has already been inserted with that status.
		return ret(CodeConstants.PAY_STATUS_S[0].equals(status) ? CodeConstants.SOLDEREL_CODE_000000 : CodeConstants.SOLDEREL_CODE_100112, trans);
	}

	/**
	 * 退货：trans_type 0 退 refund_fee，1 退余下全部
	 */
	public RetInfo wxRefundPay(PayInfoVo param) throws Exception {
		PosPayInfo order = findOrder(param, param.getPay_order_id(), null);
		if (order == null) {
			return ret(CodeConstants.SOLDEREL_CODE_100802, null);
		}
		if (!isScan(order) && !paidAndNotReversed(param, order)) {
			return ret(CodeConstants.SOLDEREL_CODE_100806, null);
		}
		// The remaining amount is the order total minus successful refunds only: a total of 10000
		// with refunds of 3000 (S) and 2000 (U) leaves 7000.
		long left = order.getTotalFee();
		for (PosPayInfo refund : succeeded(param, order, CodeConstants.PAY_TRAN_TYPE_T[0])) {
			left -= refund.getTotalFee();
		}
		long fee = left;
		// trans_type 0 refunds refund_fee, which must be digits above zero; any other value, null
		// included, refunds everything left.
		if ("0".equals(param.getTrans_type())) {
			if (!StringUtils.isNumeric(param.getRefund_fee()) || Long.parseLong(param.getRefund_fee()) <= 0) {
				return ret(CodeConstants.SOLDEREL_CODE_100804, null);
			}
			fee = Long.parseLong(param.getRefund_fee());
		}
		// With 7000 left, a refund_fee of 8000 gives 100803; a full refund after everything was
		// already refunded has fee 0 and also gets 100803.
		if (fee > left || fee <= 0) {
			return ret(CodeConstants.SOLDEREL_CODE_100803, null);
		}
		String status = isScan(order) ? gateway("refund", order.getId(), "refund_fee", String.valueOf(fee)).getString("status")
				: CodeConstants.PAY_STATUS_S[0];
		// The row holds only the refunded amount, which the loop above adds up for the next
		// refund.
		PosPayInfo trans = record(param, order.getOutOrderId(), order.getPayMode(), CodeConstants.PAY_TRAN_TYPE_T[0], status, fee);
		trans.setOutPayRetOrderId(order.getOutPayRetOrderId());
		posPayInfoDao.insert(trans);
		return ret(CodeConstants.PAY_STATUS_S[0].equals(status) ? CodeConstants.SOLDEREL_CODE_000000 : CodeConstants.SOLDEREL_CODE_100112, trans);
	}

	/** 终端号_ ；终端不存在时为 null */
	private String termPrefix(BaseParam param) {
		PosTerminalInfoConfExample example = new PosTerminalInfoConfExample();
		example.createCriteria().andSnEqualTo(param.getSn());
		List<PosTerminalInfoConf> terms = posTerminalInfoConfDao.selectByExample(example);
		// Takes the first row when several terminals share an sn; this query sets no ordering.
		return terms.isEmpty() ? null : terms.get(0).getTermCode() + "_";
	}

	/** 终端号_支付订单号；终端不存在时为 null */
	private String outOrderId(PayInfoVo param) {
		String prefix = termPrefix(param);
		return prefix == null ? null : prefix + param.getPay_order_id();
	}

	private PosPayInfoExample orderExample(BaseParam param, String outOrderId, List<String> payModes) {
		PosPayInfoExample example = new PosPayInfoExample();
		// All conditions go into the single group that createCriteria stores, so they are ANDed;
		// callers append more through getOredCriteria().get(0), which relies on that group being
		// first.
		PosPayInfoExample.Criteria criteria = example.createCriteria();
		criteria.andSnEqualTo(param.getSn());
		criteria.andMerIdEqualTo(param.getMer_id());
		criteria.andOutOrderIdEqualTo(outOrderId);
		if (payModes != null) {
			criteria.andPayModeIn(payModes);
		}
		example.setOrderByClause("crt_time");
		return example;
	}

	/** 原订单（支付或预授权）；不存在时为 null */
	private PosPayInfo findOrder(BaseParam param, String payOrderId, List<String> payModes) {
		String prefix = termPrefix(param);
		if (prefix == null) {
			return null;
		}
		PosPayInfoExample example = orderExample(param, prefix + payOrderId, payModes);
		// Excludes the follow-up rows that share this outOrderId, leaving the payment or pre-auth
		// order, the earliest first.
		example.getOredCriteria().get(0).andTransTypeIn(ORDER_TRANS_TYPES);
		List<PosPayInfo> list = posPayInfoDao.selectByExample(example);
		return list.isEmpty() ? null : list.get(0);
	}

	private PosPayInfo record(BaseParam param, String outOrderId, String payMode, String transType, String status, Long totalFee) {
		PosPayInfo info = new PosPayInfo();
		info.setId(seqGenSrv.genSeqValue("pos_pay_info", "1"));
		info.setSn(param.getSn());
		info.setMerId(param.getMer_id());
		info.setOutOrderId(outOrderId);
		info.setPayMode(payMode);
		info.setTransType(transType);
		info.setStatus(status);
		info.setTotalFee(totalFee);
		info.setCrtTime(DateOper.getCurTimestamp());
		// Every new row, order or follow-up, starts with hzFlag PAY_JS_I[0].
		info.setHzFlag(CodeConstants.PAY_JS_I[0]);
		return info;
	}

	/** 订单下某一交易类型的成功交易 */
	private List<PosPayInfo> succeeded(BaseParam param, PosPayInfo order, String transType) {
		PosPayInfoExample example = orderExample(param, order.getOutOrderId(), null);
		// andTransTypeIn returns the same Criteria, so the status equality lands in that group
		// too.
		example.getOredCriteria().get(0).andTransTypeIn(Arrays.asList(transType)).andStatusEqualTo(CodeConstants.PAY_STATUS_S[0]);
		return posPayInfoDao.selectByExample(example);
	}

	/** 刷卡订单仅在成功且未撤销成功时可撤销、退货 */
	private boolean paidAndNotReversed(BaseParam param, PosPayInfo order) {
		return CodeConstants.PAY_STATUS_S[0].equals(order.getStatus()) && succeeded(param, order, CodeConstants.PAY_TRAN_TYPE_C[0]).isEmpty();
	}

	private boolean isScan(PosPayInfo order) {
		return CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0].equals(order.getPayMode()) || CodeConstants.PAY_MODOL_ZFB_WFT_ZDSM[0].equals(order.getPayMode());
	}

	/**
	 * 调扫码支付网关；网关不可达或应答无法解析时状态未知（U）
	 */
	private JSONObject gateway(String method, String outTradeNo, String... more) {
		JSONObject req = new JSONObject();
		req.put("method", method);
		req.put("out_trade_no", outTradeNo);
		// more is read as key, value pairs: ("refund_fee", "500") adds refund_fee 500. An odd
		// count throws ArrayIndexOutOfBoundsException here, outside the try.
		for (int i = 0; i < more.length; i += 2) {
			req.put(more[i], more[i + 1]);
		}
		try {
			return JSONObject.fromObject(HttpClientUtil.postWithJson(Config.getProperty("qrpay_gateway_url"), req.toString()));
		} catch (Exception e) {
			// Any exception from the post or the parse, a non-object reply included, yields an
			// object holding only status U, so the callers' optString defaults apply.
			log.info("扫码网关调用失败 " + req, e);
			JSONObject unknown = new JSONObject();
			unknown.put("status", CodeConstants.PAY_STATUS_U[0]);
			return unknown;
		}
	}

	/**
	 * code[0] is the return code and code[1] its message; content is filled only when a record is
	 * given, through PosInfoSrv.toRecordResp.
	 */
	private RetInfo ret(String[] code, PosPayInfo info) throws Exception {
		RetInfo retInfo = new RetInfo();
		retInfo.setRetCode(code[0]);
		retInfo.setRetMsg(code[1]);
		if (info != null) {
			retInfo.setContent(posInfoSrv.toRecordResp(info));
		}
		return retInfo;
	}
}
