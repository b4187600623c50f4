/*
 * Data object for one Pol record as exchanged over JSON by PolRestService, and the base type of
 * AddPolParam and UpdatePolParam. It holds a code and name, a concentration unit and a cumulative
 * unit, a target unit with its conversion factor for each of the two, and accuracy, category and
 * status as strings. Every field is a plain property with a getter and setter and no checks or
 * derived values.
 */
package com.seldara.sep.eda.rest.pol.dto;

import io.swagger.annotations.ApiModelProperty;

public class Pol {

	@ApiModelProperty("监测因子编码")
	private String code;

	@ApiModelProperty("监测因子名称")
	private String name;

	@ApiModelProperty("计量单位（浓度）")
	private String unit;

	@ApiModelProperty("计量单位（排放量）")
	private String unitCou;

	@ApiModelProperty("目标单位")
	private String targetUnit;

	/**
	 * Boxed Double, so a factor that was never set stays null rather than 0.0.
	 */
	@ApiModelProperty("目标换算因子")
	private Double targetFactor;

	@ApiModelProperty("目标累计值单位")
	private String targetUnitCou;

	/**
	 * Also boxed and nullable; it pairs with targetUnitCou the way targetFactor pairs with
	 * targetUnit.
	 */
	@ApiModelProperty("目标累计值换算因子")
	private Double targetFactorCou;

	@ApiModelProperty("数据精度")
	private String accuracy;

	@ApiModelProperty("因子类型")
	private String category;

	@ApiModelProperty("状态")
	private String status;

	/**
	 * Leaves every field null, for binders that build the object first and then call setters.
	 */
	public Pol() {
	}

	/**
	 * Sets seven fields but not the four target fields, which stay null; category is the third
	 * argument, ahead of unit, so new Pol("C1", "N", "gas", "mg", ...) stores "gas" as category
	 * and "mg" as unit.
	 */
	public Pol(String code, String name, String category, String unit, final String unitCou, final String accuracy, final String status) {
		this.code = code;
		this.name = name;
		this.category = category;
		this.unit = unit;
		this.unitCou = unitCou;
		this.accuracy = accuracy;
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnitCou() {
		return unitCou;
	}

	public void setUnitCou(String unitCou) {
		this.unitCou = unitCou;
	}

	public String getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTargetUnit() {
		return targetUnit;
	}

	public void setTargetUnit(String targetUnit) {
		this.targetUnit = targetUnit;
	}

	public Double getTargetFactor() {
		return targetFactor;
	}

	public void setTargetFactor(Double targetFactor) {
		this.targetFactor = targetFactor;
	}

	public String getTargetUnitCou() {
		return targetUnitCou;
	}

	public void setTargetUnitCou(String targetUnitCou) {
		this.targetUnitCou = targetUnitCou;
	}

	public Double getTargetFactorCou() {
		return targetFactorCou;
	}

	public void setTargetFactorCou(Double targetFactorCou) {
		this.targetFactorCou = targetFactorCou;
	}

}
