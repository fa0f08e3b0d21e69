/*
 * Spring MVC controller under /posInfo that picks a handler by the busi_type request parameter.
 * Each handler parses the JSON in msg into a request bean, validates it, calls PosInfoSrv and
 * returns through the inherited respToJson. Any exception while parsing or processing gives the
 * 100010 code. signedChk and qryTranRecord first pass the shared commChk, which leaves the 100000
 * code only when every common field is present.
 */
package com.midelor.action;

import com.midelor.service.PosInfoSrv;
import com.midelor.util.RetInfo;
import com.midelor.vo.BaseParam;
import com.midelor.vo.PosQryTranRecordReq;
import com.midelor.vo.PosSignedChkReqVo;
import com.midelor.vo.PosTermInfoReqVo;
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

@Controller("posInfoAction")
@RequestMapping("/posInfo")
public class PosInfoAction extends BaseAction{

	@Resource
	private PosInfoSrv posInfoSrv;
	
	private Log log = LogFactory.getLog(this
			.getClass());
	
	/**
	 * 
	 * @Title: termInfo
	 * @Description: 根据终端序列号查询终端信息
	 * @param msg
	 * @param request
	 * @return String 返回类型
	 */
	@RequestMapping(params="busi_type=termInfo")
	@ResponseBody
	public String termInfo(@RequestParam String msg,HttpServletRequest request){
		RetInfo retInfo = new RetInfo();
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		try {
			// 获取参数
			JSONObject json = JSONObject.fromObject(msg);
			// Malformed JSON in msg makes json-lib throw, which lands in the catch and answers
			// with the 100010 code.
			PosTermInfoReqVo param = (PosTermInfoReqVo) JSONObject.toBean(json, PosTermInfoReqVo.class);
			// 开始处理业务逻辑
			if (StringUtils.isEmpty(param.getSn())) {
				// A null or empty sn answers with the 000010 code and its own message, without
				// calling the service.
				log.info("sn错误");
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
				retInfo.setRetMsg("sn为空");
				return respToJson(retInfo);
			}
			// The service result replaces the default whole, so its codes and content go to the
			// caller unchanged.
			retInfo = this.posInfoSrv.qryTermInfoBySn(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		// 发送
		return respToJson(retInfo);
	}
	/**
	 * 签到
	 * @Title: signedChk
	 * @Description: 签到
	 * @param msg
	 * @param request
	 * @return String 返回类型
	 */
	@RequestMapping(params="busi_type=signedChk")
	@ResponseBody
	public String signedChk(@RequestParam String msg,HttpServletRequest request){
		RetInfo retInfo = new RetInfo();
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		try {
			// 获取参数
			JSONObject json = JSONObject.fromObject(msg);
			PosSignedChkReqVo param = (PosSignedChkReqVo) JSONObject.toBean(json, PosSignedChkReqVo.class);
			// 开始处理业务逻辑
			retInfo = this.commChk(param);
			// Any code other than 100000 from commChk stops the request before the service is
			// called.
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return respToJson(retInfo);
			}
			
			retInfo = this.posInfoSrv.signedChk(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
		}
		return respToJson(retInfo);
	}
	
	/**
	 * 交易查询
	 * @Title: qryTranRecord
	 * @Description: 交易查询
	 * @param msg
	 * @param request
	 * @return String 返回类型
	 */
	@RequestMapping(params="busi_type=qryTranRecord")
	@ResponseBody
	public String qryTranRecord(@RequestParam String msg,HttpServletRequest request){
		RetInfo retInfo = new RetInfo();
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		try {
			// 获取参数
			JSONObject json = JSONObject.fromObject(msg);
			PosQryTranRecordReq param = (PosQryTranRecordReq) JSONObject.toBean(json, PosQryTranRecordReq.class);
			// 开始处理业务逻辑
			retInfo = this.commChk(param);
			// The same gate as in signedChk: a missing common field returns before trans_type is
			// checked.
			if(!CodeConstants.SOLDEREL_CODE_100000[0].equals(retInfo.getRetCode())){
				return respToJson(retInfo);
			}
			// 交易类型只允许 00~07，其中 01 需要订单号
			if("00".equals(param.getTrans_type()));
			else if("01".equals(param.getTrans_type())){
				// 01-按订单号查询，则订单号不能为空
				if(StringUtils.isEmpty(param.getOrder_id())){
					// Type 01 queries by order, so an empty order_id answers with the 101101 code.
					log.info("订单号有误"+param.getTrans_type());
					retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_101101[0]);
					retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_101101[1]);
					return respToJson(retInfo);
				}
			}
			else if("02".equals(param.getTrans_type()));
			else if("03".equals(param.getTrans_type()));
			else if("04".equals(param.getTrans_type()));
			else if("05".equals(param.getTrans_type()));
			else if("06".equals(param.getTrans_type()));
			else if("07".equals(param.getTrans_type()));
			else{
				// Any trans_type outside 00 to 07, including null, answers with 101100; for
				// example "7" lands here because only the two-digit "07" matches.
				log.info("交易类型有误"+param.getTrans_type());
				retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_101100[0]);
				retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_101100[1]);
				return respToJson(retInfo);
			}
			
			// Reached only after the common fields and trans_type have passed.
			retInfo = this.posInfoSrv.qryTranRecord(param);
		} catch (Exception e) {
			log.info("系统异常", e);
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100010[0]);
			retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100010[1]);
			return respToJson(retInfo);
		}
		return respToJson(retInfo);
	}
	
	/**
	 * 公共校验
	 * @Title: commChk
	 * @Description: 公共校验
	 * @param param
	 * @return RetInfo 返回类型
	 */
	private RetInfo commChk(BaseParam param){
		// Checks sn, mer_id, time_stamp, mch_create_ip and nonce_str in that order, and reports
		// only the first empty one with code 000010. For example, if both mer_id and nonce_str are
		// empty, the message names only the merchant number.
		RetInfo retInfo = new RetInfo();
		//设置初值
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100000[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100000[1]);
		if (StringUtils.isEmpty(param.getSn())) {
			log.info("sn错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("终端序列号为空");
		}else if (StringUtils.isEmpty(param.getMer_id())) {
			log.info("mer_id错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("商户号为空");
		}else if (StringUtils.isEmpty(param.getTime_stamp())) {
			log.info("time_stamp错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("时间戳为空");
		}else if (StringUtils.isEmpty(param.getMch_create_ip())) {
			log.info("mch_create_ip错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("商户IP为空");
		}else if (StringUtils.isEmpty(param.getNonce_str())) {
			log.info("nonce_str错误");
			retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_000010[0]);
			retInfo.setRetMsg("随机数为空");
		}
		return retInfo;
	}
	
	/**
	 * 直接返回默认结果
	 * 
	 * @param msg
	 * @param request
	 * @return
	 */
	@RequestMapping(params="busi_type=czskfwdj")
	@ResponseBody
	public String czskfwdj(@RequestParam String msg,HttpServletRequest request){
		// Ignores msg and always answers with the 100601 code.
		RetInfo retInfo = new RetInfo();
		retInfo.setRetCode(CodeConstants.SOLDEREL_CODE_100601[0]);
		retInfo.setRetMsg(CodeConstants.SOLDEREL_CODE_100601[1]);
		
		return respToJson(retInfo);
	}
}
