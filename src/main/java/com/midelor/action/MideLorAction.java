/*
 * Spring MVC controller under /mideLor that picks a handler from the busi_type request parameter
 * and answers each call with a JSON string built by respToJson from BaseAction. Every handler
 * follows the same path: json-lib parses the msg parameter into a value object, commChk checks the
 * shared fields, handler-specific checks run in order and return the first failure, and only then
 * is the matching MideLorSrv method called. Any exception thrown along the way is logged and
 * turned into the 100010 code and message, so callers always get a RetInfo body rather than an
 * error page.
 */
package com.midelor.action;

import com.midelor.service.MideLorSrv;
import com.midelor.util.RetInfo;
import com.midelor.vo.BaseParam;
import com.midelor.vo.PayInfoUptVo;
import com.midelor.vo.PayInfoVo;
import com.tordenor.framework.core.web.CodeConstants;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("mideLorAction")
@RequestMapping("/mideLor")
public class MideLorAction extends BaseAction{
	
	/**
	 * Service that does all the payment work; this controller only validates input and passes the
	 * parsed object through unchanged.
	 */
	@Resource
	private MideLorSrv mideLorSrv;
	
	private Log log = LogFactory.getLog(this.getClass());

	/**
	 * 刷卡支付
	 * @param msg
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(params = "busi_type=cardPay")
	public String posCallCardPay(@RequestParam String msg, HttpServletRequest request){
		// Placeholder code; the result of commChk replaces this object once msg parses, and the
		// catch block overwrites it if parsing fails.
		RetInfo retInfo = new RetInfo();	//返回数据
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		try {
			// A msg that is not valid JSON makes fromObject throw, which lands in the catch below
			// and yields 100010; toBean copies JSON keys onto bean properties of the same name.
			JSONObject json = JSONObject.fromObject(msg);
			PayInfoVo param = (PayInfoVo) JSONObject.toBean(json, PayInfoVo.class);
			
			// Any code other than 100000 from commChk is returned as is, so shared-field errors
			// take priority over the payment checks below.
			retInfo = this.commChk(param);
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return this.respToJson(retInfo);
			}
			// The empty check must come first because commons-lang 2 isNumeric treats an empty
			// string as numeric.
			if(StringUtils.isEmpty(param.getTotal_fee())){
				log.info("total_fee错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("金额为空");
				return this.respToJson(retInfo);
			}
			// isNumeric accepts only digits, so "100" passes while "1.00", "-1" and " 100" are
			// rejected; no upper bound or zero check is applied here.
			if(!StringUtils.isNumeric(param.getTotal_fee())){
				log.info("total_fee错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("金额有误为：" + param.getTotal_fee());
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_order_id())){
				log.info("pay_order_id错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单号为空");
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_order_name())){
				log.info("pay_order_name错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单名称为空");
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_order_desc())){
				log.info("pay_order_desc错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单名称描述为空");
				return this.respToJson(retInfo);
			}
			// Only the card and auth modes are accepted on this path, and both are sent to
			// tlCardPay.
			if(StringUtils.isEmpty(param.getPay_mode())){
				log.info("pay_mode错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付方式为空");
				return this.respToJson(retInfo);
			}else if(!CodeConstants.PAY_MODOL_TL_CARD[0].equals(param.getPay_mode())
					&& !CodeConstants.PAY_MODOL_TL_AUTH[0].equals(param.getPay_mode())){//判断支付渠道
				log.info("pay_mode非法【" + param.getPay_mode() + "】");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付方式非法【" + param.getPay_mode() + "】");
				return this.respToJson(retInfo);
			}
			
			// The service result fully replaces retInfo and is returned unchanged.
			retInfo = mideLorSrv.tlCardPay(param);
		} catch (Exception e) {
			// Logged at info level with the stack trace; the response is the 100010 code and
			// message whatever the cause.
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		
		return this.respToJson(retInfo);
	}
	
	/**
	 * 更新支付信息
	 * @param msg
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(params = "busi_type=uptPayInfo")
	public String uptPayInfo(@RequestParam String msg, HttpServletRequest request){
		// Replaced by the commChk result or by the catch block, just as in the other handlers.
		RetInfo retInfo = new RetInfo();	//返回数据
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		try {
			JSONObject json = JSONObject.fromObject(msg);
			PayInfoUptVo param = (PayInfoUptVo) JSONObject.toBean(json, PayInfoUptVo.class);
			
			retInfo = this.commChk(param);
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return this.respToJson(retInfo);
			}
			// trans_type selects which extra checks apply: "0" and "4" have their own checks, "1",
			// "2", "3" and "5" need none, and any other value is rejected.
			if(StringUtils.isEmpty(param.getTrans_type())){
				log.info("trans_type为空");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("交易类型为空");
				return this.respToJson(retInfo);
			}
			log.info("交易类型：" + param.getTrans_type());
			// Type "0" needs an order id and a status equal to one of the S, F or P codes; a null
			// status fails all three comparisons and gets 100806.
			if("0".equals(param.getTrans_type())){
				if(StringUtils.isEmpty(param.getPay_order_id())){
					log.info("pay_order_id为空");
					retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
					retInfo.setRetMsg("支付订单号为空");
					return this.respToJson(retInfo);
				}else if(!CodeConstants.PAY_STATUS_S[0].equals(param.getStatus())
						&& !CodeConstants.PAY_STATUS_F[0].equals(param.getStatus())
						&& !CodeConstants.PAY_STATUS_P[0].equals(param.getStatus())){
					log.info("订单支付更新失败：" + CodeConstants.SOLDEREL_CODE_100806[1] + param.getStatus());
					retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100806[0]);
					retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100806[1] + param.getStatus());
					return this.respToJson(retInfo);
				}
			}else if("1".equals(param.getTrans_type())){//无额外检查
				
			}else if("2".equals(param.getTrans_type())){//无额外检查
				
			}else if("3".equals(param.getTrans_type())){//无额外检查
				
			}else if("4".equals(param.getTrans_type())){
				// Type "4" only requires total_fee to be present; unlike the payment handlers it
				// is not checked for digits.
				if(StringUtils.isEmpty(param.getTotal_fee())){
					log.info("total_fee为空");
					retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
					retInfo.setRetMsg("消费金额为空");
					return this.respToJson(retInfo);
				}
			}else if("5".equals(param.getTrans_type())){//无额外检查
				
			}else{
				// An unknown trans_type reuses the 100806 code, and the message appends the status
				// value.
				log.info("订单支付更新[交易类型]失败：" + CodeConstants.SOLDEREL_CODE_100806[1] + param.getStatus());
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100806[0]);
				retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100806[1] + param.getStatus());
				return this.respToJson(retInfo);
			}
			
			// Every accepted trans_type reaches this single service call; the type is carried
			// inside param.
			retInfo = mideLorSrv.uptPayInfo(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		
		return this.respToJson(retInfo);
	}
	
	/**
	 * 按支付订单号处理刷卡交易
	 * @param msg
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(params = "busi_type=tlCardPayRefno")
	public String tlCardPayRefno(@RequestParam String msg, HttpServletRequest request){
		RetInfo retInfo = new RetInfo();	//返回数据
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		try {
			JSONObject json = JSONObject.fromObject(msg);
			PayInfoVo param = (PayInfoVo) JSONObject.toBean(json, PayInfoVo.class);
			
			// Beyond the shared fields only pay_order_id is required here; amount and pay_mode are
			// passed on unchecked.
			retInfo = this.commChk(param);
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_order_id())){
				log.info("pay_order_id错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单号为空");
				return this.respToJson(retInfo);
			}
			
			// The service uses the order id to find the card transaction.
			retInfo = mideLorSrv.tlCardPayRefno(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		
		return this.respToJson(retInfo);
	}
	
	/**
	 * 支付下单，扫码支付调用 wxQrCodesPay
	 * @param msg
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(params = "busi_type=pay")
	public String posCallPay(@RequestParam String msg, HttpServletRequest request){
		RetInfo retInfo = new RetInfo();	//返回数据
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		try {
			
			JSONObject json = JSONObject.fromObject(msg);
			PayInfoVo param = (PayInfoVo) JSONObject.toBean(json, PayInfoVo.class);
			
			// Same shared-field gate as the other handlers.
			retInfo = this.commChk(param);
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return this.respToJson(retInfo);
			}
			// Amount checks match posCallCardPay: empty first, then digits only.
			if(StringUtils.isEmpty(param.getTotal_fee())){
				log.info("total_fee错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("金额为空");
				return this.respToJson(retInfo);
			}
			if(!StringUtils.isNumeric(param.getTotal_fee())){
				log.info("total_fee错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("金额有误为：" + param.getTotal_fee());
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_order_id())){
				log.info("pay_order_id错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单号为空");
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_order_name())){
				log.info("pay_order_name错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单名称为空");
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_order_desc())){
				log.info("pay_order_desc错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单名称描述为空");
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getPay_mode())){
				log.info("pay_mode错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付方式为空");
				return this.respToJson(retInfo);
			}else {//判断支付渠道
				// Scan-code payment also needs a qr_codes value; card payment needs nothing extra;
				// the auth mode accepted by posCallCardPay is rejected here.
				if(CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0].equals(param.getPay_mode())){
					if(StringUtils.isEmpty(param.getQr_codes())){
						log.info("qr_codes错误");
						retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
						retInfo.setRetMsg("二维码为空");
						return this.respToJson(retInfo);
					}
				}else if(CodeConstants.PAY_MODOL_TL_CARD[0].equals(param.getPay_mode())){//无额外检查
					
				}else{
					log.info("pay_mode非法【" + param.getPay_mode() + "】");
					retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
					retInfo.setRetMsg("支付方式非法【" + param.getPay_mode() + "】");
					return this.respToJson(retInfo);
				}
			}

			//微信扫码支付
			if(CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0].equals(param.getPay_mode())){
				// The validation above leaves only these two modes, so one branch always runs and
				// retInfo takes the service result.
				retInfo = mideLorSrv.wxQrCodesPay(param);
			}else if(CodeConstants.PAY_MODOL_TL_CARD[0].equals(param.getPay_mode())){
				retInfo = mideLorSrv.tlCardPay(param);
			}
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		
		return this.respToJson(retInfo);
	}
	
	/**
	 * 支付查询
	 * @param msg
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(params = "busi_type=qry_pay")
	public String wxQryPay(@RequestParam String msg, HttpServletRequest request){
		RetInfo retInfo = new RetInfo();	//返回数据
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		try {
			JSONObject json = JSONObject.fromObject(msg);
			PayInfoVo param = (PayInfoVo) JSONObject.toBean(json, PayInfoVo.class);
			
			// The query needs no amount, only the shared fields, a known channel and an order id.
			retInfo = this.commChk(param);
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return this.respToJson(retInfo);
			}
			//检查渠道
			if(!CodeConstants.PAY_MODOL_00[0].equals(param.getPay_mode())
					&& !CodeConstants.PAY_MODOL_WX_WFT_ZDSM[0].equals(param.getPay_mode())
					&& !CodeConstants.PAY_MODOL_TL_CARD[0].equals(param.getPay_mode())
					&& !CodeConstants.PAY_MODOL_TL_AUTH[0].equals(param.getPay_mode())
					&& !CodeConstants.PAY_MODOL_ZFB_WFT_ZDSM[0].equals(param.getPay_mode())){
				log.info("pay_mode非法【" + param.getPay_mode() + "】");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付方式非法【" + param.getPay_mode() + "】");
				return this.respToJson(retInfo);
			}
			
			// The order id is checked after the channel, so a request missing both reports the
			// channel error.
			if(StringUtils.isEmpty(param.getPay_order_id())){
				log.info("pay_order_id错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单号为空");
				return this.respToJson(retInfo);
			}
			
			// Every accepted channel goes to this one service method, which gets the mode from
			// param.
			retInfo = mideLorSrv.wxQryPay(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		
		return this.respToJson(retInfo);
	}
	
	/**
	 * 撤销支付
	 * 
	 * @param msg
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(params = "busi_type=reverse")
	public String wxReversePay(@RequestParam String msg, HttpServletRequest request){
		RetInfo retInfo = new RetInfo();	//返回数据
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		try {
			JSONObject json = JSONObject.fromObject(msg);
			PayInfoVo param = (PayInfoVo) JSONObject.toBean(json, PayInfoVo.class);
			
			// Reversal checks only the shared fields and the order id; pay_mode and amounts are
			// not checked.
			retInfo = this.commChk(param);
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return this.respToJson(retInfo);
			}
			
			if(StringUtils.isEmpty(param.getPay_order_id())){
				log.info("pay_order_id错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单号为空");
				return this.respToJson(retInfo);
			}
			
			// The service result is returned unchanged.
			retInfo = mideLorSrv.wxReversePay(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		
		return this.respToJson(retInfo);
	}
	
	/**
	 * 退货
	 * @param msg
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(params = "busi_type=refund")
	public String wxRefundPay(@RequestParam String msg, HttpServletRequest request){
		RetInfo retInfo = new RetInfo();	//返回数据
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		try {
			JSONObject json = JSONObject.fromObject(msg);
			PayInfoVo param = (PayInfoVo) JSONObject.toBean(json, PayInfoVo.class);
			// Same shared-field gate as the other handlers.
			retInfo = this.commChk(param);
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return this.respToJson(retInfo);
			}
			
			//退货检查
			if(StringUtils.isEmpty(param.getPay_mode())){
				log.info("pay_mode错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付渠道为空");
				return this.respToJson(retInfo);
			}
			if(StringUtils.isEmpty(param.getTrans_type())){
				log.info("trans_type错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付渠道为空");
				return this.respToJson(retInfo);
			}
			// Type "0" needs refund_fee, present but not checked for digits; type "1" needs
			// nothing more; any other value is rejected.
			if("0".equals(param.getTrans_type())){
				if(StringUtils.isEmpty(param.getRefund_fee())){
					log.info("refund_fee错误");
					retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
					retInfo.setRetMsg("退费金额为空");
					return this.respToJson(retInfo);
				}
			}else if("1".equals(param.getTrans_type())){//无额外检查
				
			}else{
				log.info("trans_type错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付渠道非法");
				return this.respToJson(retInfo);
			}
			
			// The order id is checked last, so trans_type errors are reported before a missing
			// order id.
			if(StringUtils.isEmpty(param.getPay_order_id())){
				log.info("pay_order_id错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("支付订单号为空");
				return this.respToJson(retInfo);
			}
			
			// The service receives pay_mode, trans_type and the optional refund_fee through param.
			retInfo = mideLorSrv.wxRefundPay(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		
		return this.respToJson(retInfo);
	}
	
	/**
	 * 通用检查
	 * @param param
	 * @return
	 */
	private RetInfo commChk(BaseParam param){
		// Starts from the 100000 success code that every caller compares against; each failure
		// below replaces it with 000010 and a field-specific message.
		RetInfo retInfo = new RetInfo();
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100000[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100000[1]);
		// Checks run in a fixed order (sn, mer_id, time_stamp, mch_create_ip, nonce_str) and
		// return at the first empty one, so only one missing field is reported per call.
		if(StringUtils.isEmpty(param.getSn())){
			log.info("sn错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("终端序列号为空");
			return retInfo;
		}
		if(StringUtils.isEmpty(param.getMer_id())){
			log.info("mer_id错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("商户号为空");
			return retInfo;
		}
		// Only presence is checked; the timestamp format, its age and nonce reuse are not checked
		// here.
		if(StringUtils.isEmpty(param.getTime_stamp())){
			log.info("time_stamp错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("时间戳为空");
			return retInfo;
		}
		if(StringUtils.isEmpty(param.getMch_create_ip())){
			log.info("mch_create_ip错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("商户IP为空");
			return retInfo;
		}
		if(StringUtils.isEmpty(param.getNonce_str())){
			log.info("nonce_str错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("随机数为空");
			return retInfo;
		}
		// Reached only when all five fields are non-empty; a null param throws a
		// NullPointerException at the first check, which the caller's catch turns into 100010.
		return retInfo;
	}
}
